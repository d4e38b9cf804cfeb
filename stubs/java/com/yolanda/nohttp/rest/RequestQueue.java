// Stand-in for NoHttp's RequestQueue: runs requests on a worker thread, answers on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        // Runs at once on the caller's thread; NoHttp posts it to the main thread once a worker
        // starts.
        listener.onStart(what);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = request.execute();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request.isCanceled()) return;
                        if (response.isSucceed()) listener.onSucceed(what, response);
                        else listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
