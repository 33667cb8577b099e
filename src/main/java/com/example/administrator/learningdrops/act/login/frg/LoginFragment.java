/*
 * Drives the login screen through two paths that end in the same server request. The phone path
 * checks the account and password fields in attemptLogin and sends a request tagged 14. The WeChat
 * path starts an auth request in loginWithWeChat. The result comes back as a broadcast to
 * onBroadcastReceived, which sends the auth code as request 79. The 79 response supplies an
 * openId, which is sent as request 14. onStringResponse then either saves the user, or moves to
 * BandingFragment carrying the stored openId. The progress dialog is opened before each path and
 * closed on every branch that handles a result.
 */
package com.example.administrator.learningdrops.act.login.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.login.LoginHelper;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.response.RpUserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpWxOpenIdEntity;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 登录界面
 */

public class LoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_login_account)
    ClearEditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText edtLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txv_login_register)
    TextView txvLoginRegister;
    @BindView(R.id.view_login_divider)
    View viewLoginDivider;
    @BindView(R.id.txv_forget_password)
    TextView txvForgetPassword;
    @BindView(R.id.scroll_view_login)
    NestedScrollView scrollViewLogin;

    /**
     * 微信开放平台的openId
     */
    private String openId;

    /**
     * Runs after onCreateView has bound the views, so the bound fields used here are already set.
     * The receiver registered first is what later delivers the WeChat result to
     * onBroadcastReceived.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 注册登录广播
        registerActionReceiver(WXEntryActivity.class.getName());

        txvIncHeadCenterTitle.setText(R.string.login);

        edtLoginPassword.setOnEditorActionListener(this);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewLogin);

        // The "isOut" flag defaults to false when absent, so opening this screen with no arguments
        // or without the flag sends no broadcast and removes no preference.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isOut = getArguments().getBoolean("isOut", false);
            if (isOut) {
                // 退出登录后通知首页
                Intent intent = new Intent();
                intent.setAction(IndexActivity.class.getName());
                intent.putExtra("key_broadcast_type", 4);
                intent.putExtra("", 0);
                sendBroadcast(intent);
                BroadcastHelper.removePreference(getContext(), BundleKeys.getKeyName(4));
            }
        }
    }

    /**
     * Every listed id is routed here by the view binder. Back pops this fragment, and register and
     * forget-password open their fragments.
     */
    @OnClick({R.id.btn_login, R.id.txv_login_register, R.id.txv_forget_password, R.id.imv_inc_head_left, R.id.rel_wx_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.txv_login_register:
                switchToWithoutTag(RegisterFragment.class.getName(), null, true, true);
                break;
            case R.id.txv_forget_password:
                switchToWithoutTag(ForgetPwFirstFragment.class.getName(), null, true, true);
                break;
            case R.id.imv_inc_head_left:
                popBack();
                break;
            // 微信登录
            case R.id.rel_wx_login:
                loginWithWeChat();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests this fragment sent before the views are unbound, so a late response
        // does not reach handlers that use the released view fields.
        RequestManager.getInstance(getContext()).cancel(this);
        unbinder.unbind();
    }

    /**
     * Only IME_ACTION_DONE is consumed, by hiding the keyboard and running the same checks as the
     * login button. Any other action returns false so the editor keeps its default behaviour.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                attemptLogin();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (intent == null) {
            return;
        }

        // A missing errCode reads as -20, which lands in the non-zero branch: the dialog is closed
        // and no message is shown.
        int errCode = intent.getIntExtra("errCode", -20);
        if (errCode == 0) {
            String code = intent.getStringExtra("code");
            if (code != null) {
                // The auth code from the broadcast is sent as request 79, and its reply is handled
                // in the 79 case of onStringResponse.
                JSONObject jsonObject = RequestParams.code(code);
                RequestSender.sendJson(getContext(), this, 79, jsonObject, this);
            } else {
                dismissProgressDialog();
                SnackbarHelper.make(scrollViewLogin, "").applyStyle().show();
            }

        } else {
            // The progress dialog opened in loginWithWeChat is closed for every non-zero code.
            // Only -4 and -2 also show a snackbar.
            dismissProgressDialog();
            switch (errCode) {
                case -4:
                    SnackbarHelper.make(scrollViewLogin, "").applyStyle().show();
                    break;
                case -2:
                    SnackbarHelper.make(scrollViewLogin, "").applyStyle().show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError volleyError) {
        super.onRequestError(tag, volleyError);

        // The tag is compared against the same numbers this fragment passes to
        // RequestSender.sendJson. Only a failure of request 14 closes the dialog here.
        int responseCode = (Integer) tag;
        switch (responseCode) {
            case 14:

                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);

        int responseCode = (Integer) tag;
        switch (responseCode) {
            case 79:
                // A reply with code 0 continues the WeChat path by sending the openId as request
                // 14. Any other code closes the dialog and toasts the server message. A reply that
                // parses to null does nothing further here.
                RpWxOpenIdEntity wxOpenIdEntity = GsonHelper.getInstance().fromJson(response, RpWxOpenIdEntity.class);

                if (wxOpenIdEntity != null) {
                    if (wxOpenIdEntity.getCode() == 0) {
                        // Kept in the field because the later 14 reply with code 2 needs it for
                        // the binding screen.
                        openId = wxOpenIdEntity.getOpenId();
                        // Unlike attemptLogin, phone and password are null here and the openId
                        // plus 0 are passed, so the same request 14 serves both login paths.
                        JSONObject jsonObject = RequestParams.bind(null, null, wxOpenIdEntity.getOpenId(), 0);
                        RequestSender.sendJson(getContext(), this, 14, jsonObject, this);
                    } else {
                        dismissProgressDialog();
                        ToastUtils.showValidToast(getContext(), wxOpenIdEntity.getMsg());
                    }
                }

                break;
            case 14:
                // Handles request 14 from either path. Code 0 saves the user and enters, code 2
                // opens the binding screen, and any other code only toasts the message.
                RpUserInfoEntity userInfoEntity = GsonHelper.getInstance().fromJson(response, RpUserInfoEntity.class);
                if (userInfoEntity != null) {
                    if (userInfoEntity.getCode() == 0) {
                        // 成功登录
                        LoginHelper.saveUserAndEnter(this, userInfoEntity.getUser());

                    } else if (userInfoEntity.getCode() == 2) {
                        // 跳转绑定界面
                        ToastUtils.showValidToast(getContext(), userInfoEntity.getMsg());
                        dismissProgressDialog();
                        // openId is only assigned in the 79 branch, so after a phone-only login
                        // this bundle carries whatever earlier value the field holds, null if
                        // none.
                        Bundle bundle = new Bundle();
                        bundle.putString("openId", openId);
                        switchToWithoutTag(BandingFragment.class.getName(), bundle, true, true);
                    } else {
                        ToastUtils.showValidToast(getContext(), userInfoEntity.getMsg());
                    }
                }
                // Reached for every 14 reply, including one that parses to null, so the dialog is
                // closed even when no branch above closed it.
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 尝试进行登录操作
     */
    private void attemptLogin() {
        // 确定用户输入填写
        String phone = edtLoginAccount.getText().toString();
        // Checks run in order and stop at the first failure, so an invalid phone is reported
        // before the password is read.
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(getContext(), R.string.input_correct_phone_number_please);
            return;
        }

        String password = edtLoginPassword.getText().toString();
        // The bounds are inclusive: a 5-character password is rejected, and 6 and 20 characters
        // pass while 21 fails.
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return;
        }

        // The dialog is only shown once both fields pass, and it is closed by the 14 response or
        // error handlers.
        showProgressDialog("");
        JSONObject jsonObject = RequestParams.bind(phone, password, null, null);
        RequestSender.sendJson(getContext(), this, 14, jsonObject, this);
    }

    /**
     * The dialog is opened before the support check, so the else branch has to close it again when
     * WeChat login is not supported.
     */
    private void loginWithWeChat() {
        showProgressDialog("");
        WXApiManager wxApiManager = WXApiManager.getInstance(getContext());
        if (wxApiManager.checkLoginSupport(getContext())) {
            wxApiManager.sendAuthRequest();
        } else {
            dismissProgressDialog();
        }
    }

}
