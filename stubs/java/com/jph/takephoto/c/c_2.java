package com.jph.takephoto.c;

import com.jph.takephoto.app.a_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for TakePhoto's TakePhotoInvocationHandler: a TakePhoto proxy that runs a call only once its
 * permissions are granted (a call left waiting is replayed by b_2.a(Activity, ...)).
 */
public class c_2 implements InvocationHandler {
    private final com.jph.takephoto.c.a_2 listener;
    private Object delegate;

    private c_2(com.jph.takephoto.c.a_2 listener) {
        this.listener = listener;
    }

    public static c_2 a(com.jph.takephoto.c.a_2 listener) {
        return new c_2(listener);
    }

    public Object a(a_2 takePhoto) {
        delegate = takePhoto;
        return Proxy.newProxyInstance(takePhoto.getClass().getClassLoader(), new Class<?>[]{a_2.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        b_2.b_3 type = listener.a(new com.jph.takephoto.b.b_2(proxy, method, args));
        if (type == b_2.b_3.WAIT) {
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
