/*
 * Puts string requests on one shared NoHttp queue and relays each outcome to a CustomHttpListener.
 * onSucceed gets the raw body for msgcode parsing, and onFailed gets no data. Both public add
 * overloads funnel into the private one. That method optionally wraps the request in a WaitDialog,
 * shown in onStart and dismissed in onFinish.
 */
package com.selnolin.nohttp;

import android.app.Activity;
import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * Sends requests on one queue and hands their replies to the listeners on the main thread,
 * with a WaitDialog while they run when showLoading is set.
 */
public class CallServer {
    /**
     * Created lazily on first use and kept for the life of the process.
     */
    private static CallServer instance;
    /**
     * The single queue that every add goes through, so all requests share its scheduling.
     */
    private final RequestQueue queue = NoHttp.newRequestQueue();

    /**
     * Synchronized so that two threads calling first at the same moment cannot create two queues.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) instance = new CallServer();
        return instance;
    }

    /**
     * Uses what 0 and a dialog the user cannot cancel, for callers that don't tell replies apart
     * by what.
     */
    public <T> void add(Context ctx, Request<String> req, CustomHttpListener<T> l, boolean showLoading) {
        add(ctx, 0, req, l, false, showLoading);
    }

    public <T> void add(Context ctx, int what, Request<String> req, CustomHttpListener2<T> l, boolean canCancel, boolean showLoading) {
        // CustomHttpListener2 is a CustomHttpListener, so this cast always holds. Its final
        // doWork(T,String) forwards to doWork(T,true).
        add(ctx, what, req, (CustomHttpListener<T>) l, canCancel, showLoading);
    }

    private <T> void add(Context ctx, int what, final Request<String> req, final CustomHttpListener<T> l, boolean canCancel, boolean showLoading) {
        // A Dialog needs an Activity window, so a plain Context such as the Application gets no
        // dialog even when showLoading is set.
        final WaitDialog dialog = showLoading && ctx instanceof Activity ? new WaitDialog(ctx) : null;
        if (dialog != null) dialog.setCancelable(canCancel);
        queue.add(what, req, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (dialog != null) dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Passes the body text on, and the listener decides success from its msgcode. A
                // 200 reply with a non-zero code still reaches onFinally.
                l.onSucceed(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                l.onFailed();
            }

            @Override
            public void onFinish(int what) {
                // The isShowing check keeps a dismissed or back-cancelled dialog from being
                // dismissed twice.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }
}
