/*
 * Runs an Alipay payment and reports the result to a callback. pay calls the SDK's blocking payV2
 * on a new background thread, then posts the result map to the main looper, where the status
 * decides which callback method runs. If the activity is finishing by then, no callback is made at
 * all.
 */
package com.example.administrator.learningdrops.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay payment with the order string from the server and reports the outcome on the main thread:
 * resultStatus "9000" is paid, anything else (6001 cancelled, 4000 failed, 8000 pending...) is not.
 */
public class AlipayManager {
    /**
     * One shared instance, created when the class loads.
     */
    private static final AlipayManager INSTANCE = new AlipayManager();

    /**
     * Bound to the main looper so callbacks always run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AlipayManager getInstance() {
        return INSTANCE;
    }

    public void pay(final Activity activity, final String orderInfo, final OrderPayCallback callback) {
        // A null activity returns without calling either callback.
        if (activity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity gets no callback at all, neither success nor
                        // failure.
                        if (activity.isFinishing()) {
                            return;
                        }
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            callback.onPaySuccess();
                        } else {
                            String memo = result.get("memo");
                            // An empty memo falls back to the status, so status "6001" with no
                            // memo gives "支付失败: 6001".
                            callback.onPayFailed(TextUtils.isEmpty(memo) ? "支付失败: " + status : memo);
                        }
                    }
                });
            }
        }).start();
    }
}
