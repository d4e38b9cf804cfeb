package com.selnolin.share;

/**
 * The server's addresses. The base comes from the system property "server.url" and points at this
 * machine when the property is not set.
 */
public class HttpIP {
    public static final String IP_MAIN = System.getProperty("server.url", "http://127.0.0.1:18080/");
    public static final String IP = IP_MAIN + "api";
    public static final String staticimage = IP_MAIN + "staticimage?scale=1";
}
