package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * Stand-in for TakePhoto's InvokeParam: a TakePhoto call held until its permissions are answered.
 */
public class InvokeParam {
    /**
     * Public fields here; the library exposes these through getters.
     */
    public final Object proxy;
    public final Object[] args;
    private final Method method;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }
}
