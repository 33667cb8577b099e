/*
 * Receives the payment outcome from AlipayManager.
 */
package com.example.administrator.learningdrops.alipay;

/**
 * Result of an Alipay payment, delivered on the main thread.
 */
public interface OrderPayCallback {

    void onPaySuccess();

    /**
     * msg is the SDK's memo, or a fallback text built from the status.
     */
    void onPayFailed(String msg);
}
