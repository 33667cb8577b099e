/*
 * Runs the registration screen: phone, SMS code and password fields, with an optional WeChat
 * openId taken from the fragment arguments. Tapping the get-code text sends request 12 and starts
 * a countdown, while the text's selected state blocks repeat requests. attemptRegister validates
 * all three fields and sends request 15 with the openId. The reply either saves the user and
 * enters, or shows the server message. The countdown timer is created in onActivityCreated, and
 * onDestroyView cancels it and any pending requests.
 */
package com.example.administrator.learningdrops.act.login.frg;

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
import com.example.administrator.learningdrops.act.login.LoginHelper;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.response.RpUserInfoEntity;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 注册界面
 */

public class RegisterFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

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

    Unbinder unbinder;

    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.edt_register_code)
    ClearEditText edtRegisterCode;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.edt_register_password)
    ClearEditText edtRegisterPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txv_agreement_hint)
    TextView txvAgreementHint;
    @BindView(R.id.txv_agreement)
    TextView txvAgreement;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.scroll_view_register)
    NestedScrollView scrollViewRegister;

    /**
     * Created in onActivityCreated and used by the click, response, error and destroy handlers, so
     * none of them may run before onActivityCreated.
     */
    private LoginHelper.CodeCountDown verifyCodeTimer;
    /**
     * Null when the fragment was opened without an "openId" argument, and it is then sent as null
     * in the register request.
     */
    private String openId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txvIncHeadCenterTitle.setText(R.string.immediately_register);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewRegister);

        edtRegisterPassword.setOnEditorActionListener(this);

        // Built with a total of 60 * 1000 = 60000 and a step of 1000, which is sixty steps of one
        // second each. It drives the get-code text.
        verifyCodeTimer = new LoginHelper.CodeCountDown(txvRegisterGetVerification
                , 60 * 1000
                , 1000);

        Bundle bundle = getArguments();
        if (bundle != null) {
            openId = bundle.getString("openId");
        }
    }

    /**
     * Back exits the application instead of popping. The right header image is listed but hidden
     * in onViewCreated and has no case here.
     */
    @OnClick({R.id.btn_register, R.id.txv_register_get_verification, R.id.txv_agreement, R.id.imv_inc_head_left, R.id.imv_inc_head_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                attemptRegister(v);
                break;
            case R.id.txv_register_get_verification:

                // The selected state is the busy flag. While it is true, taps on the get-code text
                // do nothing, so only one SMS request runs at a time.
                if (!v.isSelected()) {
                    // 获取短信验证码的请求
                    String phone = edtRegisterPhone.getText().toString();
                    if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                        SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please)).applyStyle().show();
                        return;
                    }

                    // Sent as request 12, whose reply goes to LoginHelper.handleSmsResponse and
                    // whose failure goes to verifyCodeTimer.finish.
                    JSONObject jsonObject = RequestParams.sendSms(phone, "", (Integer) null);
                    RequestSender.sendJson(getContext(), this, 12, jsonObject, this);

                    // 禁用获取按钮
                    txvRegisterGetVerification.setSelected(true);
                    // The text is marked selected before the countdown starts, so a second tap
                    // arriving before the reply is ignored.
                    verifyCodeTimer.start();
                }

                break;
            case R.id.txv_agreement:
                // Opens UrlActivity with the agreement address under the "url" key.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.baidu.com/");
                launchActivity(UrlActivity.class, bundle);
                break;
            case R.id.imv_inc_head_left:
                exitApplication();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_register, container, false);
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

        // The timer is cancelled before unbinding, so it no longer ticks on the get-code text
        // view. Pending requests are then cancelled so their replies do not reach released views.
        verifyCodeTimer.cancel();
        unbinder.unbind();

        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                attemptRegister(v);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRequestError(Object tag, VolleyError volleyError) {
        super.onRequestError(tag, volleyError);

        // Only the two requests this screen sends are handled. A failed 12 finishes the countdown,
        // and a failed 15 closes the progress dialog.
        int responseCode = (Integer) tag;
        switch (responseCode) {
            case 12:
                verifyCodeTimer.finish();
                break;
            case 15:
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
            case 12:
                // The SMS reply, together with the timer, is handed to LoginHelper so that it can
                // decide on the countdown and any message.
                LoginHelper.handleSmsResponse(this, verifyCodeTimer, response);
                break;
            case 15:
                // Closed before parsing, so the dialog goes away even when the reply parses to
                // null. Code 2 deliberately shows nothing, and any other non-zero code toasts the
                // message.
                dismissProgressDialog();
                RpUserInfoEntity userInfoEntity = GsonHelper.getInstance().fromJson(response, RpUserInfoEntity.class);
                if (userInfoEntity != null) {
                    if (userInfoEntity.getCode() == 0) {
                        // 成功登录，保存登录信息
                        LoginHelper.saveUserAndEnter(this, userInfoEntity.getUser());

                    } else if (userInfoEntity.getCode() == 2) {
                        // 返回码为2时不提示
                    } else {
                        ToastUtils.showValidToast(getContext(), userInfoEntity.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进行注册操作
     */
    private void attemptRegister(View view) {
        String phone = edtRegisterPhone.getText().toString();
        // The snackbar is anchored to the view passed in, which is the register button for a click
        // or the password editor for the keyboard Done action.
        if (StringUtils.isEmpty(phone)
                || !StringUtils.isPhoneNumber(phone)) {
            SnackbarHelper.make(view, getString(R.string.input_correct_phone_number_please)).applyStyle().show();
            return;
        }

        String code = edtRegisterCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            SnackbarHelper.make(view, getString(R.string.the_verifying_code_cannot_be_empty)).applyStyle().show();
            return;
        }

        String password = edtRegisterPassword.getText().toString();
        // Same inclusive range as login: 6 to 20 characters pass, while 5 or 21 are rejected.
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            SnackbarHelper.make(view, getString(R.string.enter_6_20_letters_or_numbers_please)).applyStyle().show();
            return;
        }

        showDefaultProgress();
        // The last argument depends on openId. For example, openId "abc" sends 0, while a null or
        // empty openId sends null alongside it.
        JSONObject jsonObject = RequestParams.registerBind(phone, password, code, openId, StringUtils.isNotEmpty(openId) ? 0 : null);
        RequestSender.sendJson(getContext(), this, 15, jsonObject, this);
    }
}
