package com.jph.takephoto.b;

import java.lang.reflect.Method;

/**
 * Stand-in for TakePhoto's InvokeParam: a TakePhoto call held until its permissions are answered; b() is the method.
 */
public class b_2 {
    public final Object proxy;
    public final Object[] args;
    private final Method method;

    public b_2(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method b() {
        return method;
    }
}
