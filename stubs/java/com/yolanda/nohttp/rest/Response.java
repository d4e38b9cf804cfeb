// Stand-in for NoHttp's Response: the body of a finished request, or why it failed.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
