// Stand-in for NoHttp's Request: form fields and headers sent as one url-encoded HTTP request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request<T> {
    /**
     * Cached bodies live in memory only and are lost with the process; NoHttp keeps its cache in a
     * database.
     */
    private static final Map<String, String> cache = new HashMap<>();

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private String cacheKey;
    private volatile boolean canceled;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return this;
    }

    public Request<T> add(String key, int value) {
        return add(key, String.valueOf(value));
    }

    public Request<T> add(String key, long value) {
        return add(key, String.valueOf(value));
    }

    public Request<T> add(String key, double value) {
        return add(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @SuppressWarnings("unchecked")
    public Response<T> execute() {
        String key = cacheKey == null ? url : cacheKey;
        try {
            StringBuilder body = new StringBuilder();
            for (String[] p : params) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
            }
            boolean post = method == RequestMethod.POST;
            HttpURLConnection conn = (HttpURLConnection) new URL(post || body.length() == 0 ? url : url + "?" + body).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(method.name());
            for (Map.Entry<String, String> h : headers.entrySet())
                conn.setRequestProperty(h.getKey(), h.getValue());
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            if (status >= 400) throw new java.io.IOException("HTTP " + status);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            String text = bytes.toString("UTF-8");
            // Only this mode writes or reads the cache; NoHttp's DEFAULT mode also caches,
            // following the HTTP cache headers.
            if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                synchronized (cache) { cache.put(key, text); }
            // The body is always a String cast to T, whatever T is; NoHttp's request types parse
            // the body into their own result type.
            return new Response<>((T) text, null);
        } catch (Exception e) {
            if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                String text;
                synchronized (cache) { text = cache.get(key); }
                if (text != null) return new Response<>((T) text, null);
            }
            return new Response<>(null, e);
        }
    }
}
