package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served here). There is no Alipay app to pay in, so a payment
 * never completes: payV2 answers resultStatus 6001 (not paid, "9000" would be paid).
 */
public class PayTask {

    /**
     * The activity is ignored here, while the SDK's PayTask uses it to run the payment.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
