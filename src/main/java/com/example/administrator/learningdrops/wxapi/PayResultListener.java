package com.example.administrator.learningdrops.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 支付结果接收器。
 */
public interface PayResultListener {
    /**
     * 支付结果回调方法。
     *
     * @param resp 支付结果。
     */
    void onPayResult(BaseResp resp);
}
