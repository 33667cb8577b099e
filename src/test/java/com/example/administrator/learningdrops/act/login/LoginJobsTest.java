/*
 * Drives the login-area screens end to end against the test backend. Each test opens LoginActivity
 * on one fragment, types into its fields and taps its buttons, then checks which screen starts
 * next and what UserSession holds. The @Before step starts the backend before every test, and
 * assertEntered is the shared check for flows that end logged in. WeChat flows are finished by
 * handing a hand-built SDK response to WXEntryActivity, because no WeChat client exists under
 * Robolectric. SMS flows read the code the backend issued through BackendServer.smsCode.
 */
package com.example.administrator.learningdrops.act.login;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.login.frg.BandingFragment;
import com.example.administrator.learningdrops.act.login.frg.ForgetPwFirstFragment;
import com.example.administrator.learningdrops.act.login.frg.ForgetPwSecondFragment;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.login.frg.RegisterFragment;
import com.example.administrator.learningdrops.act.setup.SetUpActivity;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(ScreenRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    /**
     * Opens LoginActivity showing the given fragment class; a null args gives the fragment no
     * arguments.
     */
    private LoginActivity loginScreen(Class<?> fragment, Bundle args) {
        return open(LoginActivity.class, fragment, args);
    }

    /**
     * Shared end of every flow that logs in: the started screen must be IndexActivity, its
     * arguments must carry frgCode 0, and the session must hold the expected user id. The default
     * of -1 makes a missing frgCode fail.
     */
    private void assertEntered(LoginActivity activity, int userId) throws Exception {
        Intent intent = started(activity);
        assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, args(intent).getInt("frgCode", -1));
        assertEquals(Integer.valueOf(userId), UserSession.getUserId(activity));
    }

    @Test
    public void LG1_loginWithPhoneAndPassword() throws Exception {
        LoginActivity a = loginScreen(LoginFragment.class, null);
        type(a, R.id.edt_login_account, "13800000003");
        type(a, R.id.edt_login_password, "123456");
        click(a, R.id.btn_login);
        // The fixture account logs in as user 3 with role 2, and the token stored in the session
        // equals the typed phone.
        assertEntered(a, 3);
        assertEquals(Integer.valueOf(2), UserSession.getUserRole(a));
        assertEquals("13800000003", UserSession.getUserToken(a));
    }

    @Test
    public void LG2_weChatLoginOfAnUnboundAccountGoesToBinding() throws Exception {
        LoginActivity a = loginScreen(LoginFragment.class, null);
        click(a, R.id.rel_wx_login);
        // Tapping WeChat login first reports that WeChat is not installed, so the test then plays
        // the part of the WeChat client itself.
        assertEquals("您还没有安装微信", toast());
        // WeChat hands the auth code to WXEntryActivity, which passes it on to the login screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "c1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // The auth code c1 reaches the binding screen as openId wx_c1, together with a toast
        // asking the user to bind a phone first.
        waitFor(() -> shown(a) instanceof BandingFragment);
        assertEquals("wx_c1", shown(a).getArguments().getString("openId"));
        assertEquals("该微信尚未绑定手机号，请先绑定", toast());
    }

    @Test
    public void LG3_bindPhoneToWeChatAccount() throws Exception {
        Bundle args = new Bundle();
        args.putString("openId", "wx_b1");
        LoginActivity a = loginScreen(BandingFragment.class, args);
        type(a, R.id.edt_banding_account, "13800000001");
        type(a, R.id.edt_banding_password, "123456");
        click(a, R.id.btn_banding);
        assertEntered(a, 1);
        // After binding, request 14 with only the openId answers code 0, which shows the WeChat id
        // is now tied to the account.
        assertEquals(0, post(14, new JSONObject().put("openId", "wx_b1")).getInt("code"));
    }

    @Test
    public void LG4_registerWithSmsCode() throws Exception {
        LoginActivity a = loginScreen(RegisterFragment.class, null);
        type(a, R.id.edt_register_phone, "13900000009");
        click(a, R.id.txv_register_get_verification);
        // The code is only known once the backend has issued it, so the test polls for it before
        // typing. The newly registered phone becomes user 7.
        waitFor(() -> BackendServer.smsCode("13900000009") != null);
        type(a, R.id.edt_register_code, BackendServer.smsCode("13900000009"));
        type(a, R.id.edt_register_password, "abc123");
        click(a, R.id.btn_register);
        assertEntered(a, 7);
    }

    @Test
    public void LG5_forgotPasswordVerifiesThePhone() throws Exception {
        LoginActivity a = loginScreen(ForgetPwFirstFragment.class, null);
        type(a, R.id.edt_register_phone, "13800000002");
        click(a, R.id.txv_register_get_verification);
        waitFor(() -> BackendServer.smsCode("13800000002") != null);
        type(a, R.id.edt_register_verification, BackendServer.smsCode("13800000002"));
        // A correct code moves the flow to the second step, which receives the verified phone in
        // its arguments.
        click(a, R.id.btn_forget_password_second);
        waitFor(() -> shown(a) instanceof ForgetPwSecondFragment);
        assertEquals("13800000002", shown(a).getArguments().getString("phone"));
    }

    @Test
    public void LG6_forgotPasswordSetsTheNewPassword() throws Exception {
        // Two direct requests with the phone and its issued code put the backend in the state the
        // first step leaves behind. This is needed because the second fragment is opened straight
        // away with only the phone.
        post(12, new JSONObject().put("toPhone", "13800000002"));
        post(17, new JSONObject().put("phone", "13800000002").put("smsCode", BackendServer.smsCode("13800000002")));
        Bundle args = new Bundle();
        args.putString("phone", "13800000002");
        LoginActivity a = loginScreen(ForgetPwSecondFragment.class, args);
        type(a, R.id.edt_enter_password, "newpw1");
        type(a, R.id.edt_enter_password_again, "newpw1");
        click(a, R.id.btn_complete);
        // The reset ends with a toast telling the user to log in again. Request 14 then accepts
        // the phone with the new password, which shows the password really changed.
        waitFor(() -> "密码已重置，请重新登录".equals(toast()));
        JSONObject reply = post(14, new JSONObject().put("phone", "13800000002").put("password", "newpw1"));
        assertEquals(0, reply.getInt("code"));
    }

    @Test
    public void LG7_logOutClearsTheUserAndOpensLogin() throws Exception {
        // Logs user 1 in directly so the settings screen has a session to clear.
        login(1, 0, "13800000001");
        SetUpActivity setUp = open(SetUpActivity.class, (Class<?>) null, null);
        click(setUp, R.id.btn_sign_out);
        Intent intent = next(setUp);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The logout intent names LoginFragment in the BundleKeys key-1 extra, and the settings
        // screen finishes itself.
        assertEquals(LoginFragment.class.getName(), intent.getStringExtra(BundleKeys.getKeyName(1)));
        assertTrue(setUp.isFinishing());

        // A one-slot array lets the anonymous receiver write the result. It starts at -1, so
        // reading 0 afterwards proves a broadcast arrived.
        final int[] tab = {-1};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                // Only broadcasts of type 4 count; any other type sets the slot back to -1.
                tab[0] = i.getIntExtra("key_broadcast_type", 0) == 4 ? i.getIntExtra("frgCode", 0) : -1;
            }
        }, new IntentFilter(IndexActivity.class.getName()));
        // Opening the login screen from the logout intent must clear the stored user and send
        // IndexActivity a type-4 broadcast with frgCode 0.
        LoginActivity a = open(LoginActivity.class, intent);
        assertNull(UserSession.getUserId(a));
        assertEquals(0, tab[0]);
    }
}
