package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

// Stand-in for the Banner library's WeakHandler: a Handler on the creating thread's looper (or the
// main one) whose queued messages reach the callback only while this object still holds it.
public class WeakHandler {

    // held here so that it lives exactly as long as this object
    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper(), new Relay(callback));
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendMessage(Message message) {
        return handler.sendMessage(message);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private static class Relay implements Handler.Callback {

        private final WeakReference<Handler.Callback> target;

        Relay(Handler.Callback callback) {
            target = new WeakReference<>(callback);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Handler.Callback c = target.get();
            return c != null && c.handleMessage(msg);
        }
    }
}
