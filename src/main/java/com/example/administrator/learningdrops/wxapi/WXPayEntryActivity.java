/*
 * Screen that the WeChat client opens to deliver a payment result. Each incoming intent, from
 * launch or from onNewIntent, goes to the shared IWXAPI, which calls back onResp on this activity.
 * onResp passes the response on to the fragment currently registered under the activity's fragment
 * tag, if that fragment implements PayResultListener.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果返回页。
 */
public class WXPayEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        // handleIntent reads the SDK payload from the intent and calls onReq or onResp on this
        // handler.
        WXApiManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Responses arriving through onNewIntent are dispatched here; the launching intent is
        // dispatched in onCreate.
        WXApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    /**
     * Requests started by the client are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // If no fragment has the current tag, or it does not implement PayResultListener, the
        // response is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        if (fragment != null && fragment instanceof PayResultListener) {
            ((PayResultListener) fragment).onPayResult(resp);
        }
    }
}
