/*
 * Holds the nohttp POST request method as a shared constant.
 */
package com.selnolin.share;

import com.yolanda.nohttp.RequestMethod;

public class Const {
    public static final RequestMethod POST = RequestMethod.POST;
}
