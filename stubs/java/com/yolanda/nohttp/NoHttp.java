// Stand-in for the NoHttp library's entry point: string requests over HttpURLConnection, sync or queued.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

public class NoHttp {

    public static void initialize(Context context) {
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    public static <T> Response<T> startRequestSync(Request<T> request) {
        return request.execute();
    }
}
