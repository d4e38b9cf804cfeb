package com.selnolin.nohttp;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Handles a reply of the form {"msgcode":..,"msg":..,"data":..}. doWork runs only when msgcode is 0,
 * with the reply parsed by Gson into cls, or the whole reply as a JSONObject when there is no class.
 * onFinally runs after every request, with an empty object and code "" when the call failed.
 */
public abstract class CustomHttpListener<T> {
    protected Context context;
    private final boolean isGson;
    private final Class<T> cls;

    public CustomHttpListener(Context ctx, boolean isGson, Class<T> cls) {
        this.context = ctx;
        this.isGson = isGson;
        this.cls = cls;
    }

    public abstract void doWork(T data, String code);

    public void onFinally(JSONObject obj, String code, boolean isSucceed) {
    }

    @SuppressWarnings("unchecked")
    void onSucceed(String body) {
        JSONObject obj;
        String code;
        try {
            obj = new JSONObject(body);
            code = obj.getString("msgcode");
        } catch (Exception e) {
            onFailed();
            return;
        }
        if ("0".equals(code))
            doWork(isGson && cls != null ? new Gson().fromJson(body, cls) : (T) obj, code);
        onFinally(obj, code, true);
    }

    void onFailed() {
        onFinally(new JSONObject(), "", false);
    }
}
