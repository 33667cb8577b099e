/*
 * Receives WeChat callbacks. onCreate and onNewIntent pass the incoming intent to the shared
 * IWXAPI, which calls back into onResp. onResp turns each response into a local broadcast. Login
 * responses carry errCode and the auth code, and all other responses carry type and err_ok.
 * Listeners therefore register with LocalBroadcastManager for the two actions within this process.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录和分享结果返回页，同时承载登录页。
 * 登录结果以本类类名为action广播（errCode、code），分享结果以ACTION_RESULT广播（type为1、err_ok）。
 */
public class WXEntryActivity extends BaseFragmentActivity implements IWXAPIEventHandler {
    /**
     * Differs from the login action, which is the bare class name, so receivers can tell share
     * results from auth results.
     */
    public static final String ACTION_RESULT = WXEntryActivity.class.getName() + ".RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        WXApiManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused; without it, getIntent
        // would still return the first intent.
        setIntent(intent);
        WXApiManager.getInstance(this).getApi().handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat to this app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        // Only an auth response carries a code, so the cast is made only inside this branch.
        if (resp instanceof SendAuth.Resp) {
            intent.setAction(WXEntryActivity.class.getName());
            intent.putExtra("errCode", resp.errCode);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
        } else {
            intent.setAction(ACTION_RESULT);
            intent.putExtra("type", 1);
            intent.putExtra("err_ok", resp.errCode);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
