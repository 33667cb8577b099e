/*
 * Callback that receives one untyped value through onValue.
 */
package com.example.administrator.learningdrops.interfaces;

public interface ValueCallback {
    void onValue(Object object);
}
