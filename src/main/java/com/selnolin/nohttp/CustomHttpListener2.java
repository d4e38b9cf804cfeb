package com.selnolin.nohttp;

import android.content.Context;

/**
 * The same reply handling as CustomHttpListener, for the callers whose doWork takes a flag.
 */
public abstract class CustomHttpListener2<T> extends CustomHttpListener<T> {

    public CustomHttpListener2(Context ctx, boolean isGson, Class<T> cls) {
        super(ctx, isGson, cls);
    }

    public abstract void doWork(T data, boolean flag);

    @Override
    public final void doWork(T data, String code) {
        doWork(data, true);
    }
}
