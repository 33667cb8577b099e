/*
 * Runs the first step of password recovery: the user enters a phone number, asks for an SMS code,
 * then submits the phone and code for checking. Clicks and the keyboard action on the code field
 * lead into onClick or submitVerification. These build JSON bodies with RequestParams and send
 * them through RequestSender with integer tags, passing this fragment as the callback.
 * onStringResponse and onRequestError branch on the same tags: 12 for the code request and 17 for
 * the check. A countdown timer created in onActivityCreated starts with each code request and
 * stops on error or when the view is destroyed. After a successful check the phone number is
 * handed to ForgetPwSecondFragment.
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
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 说明：
 * 忘记密码，第一步：填充手机和验证码
 */
public class ForgetPwFirstFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.edt_register_verification)
    ClearEditText edtRegisterVerification;
    @BindView(R.id.btn_forget_password_second)
    Button btnForgetPasswordSecond;
    @BindView(R.id.txv_speech_verification_hint)
    TextView txvSpeechVerificationHint;
    @BindView(R.id.txv_speech_verification)
    TextView txvSpeechVerification;
    @BindView(R.id.rel_speech_verification)
    RelativeLayout relSpeechVerification;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_forget)
    NestedScrollView scrollViewForget;

    /**
     * Created in onActivityCreated, started in onClick, finished early in onRequestError and
     * cancelled in onDestroyView.
     */
    private LoginHelper.CodeCountDown verificationTimer; // 验证码倒计时
    /**
     * Set only by submitVerification and forwarded to the second step; the code request in onClick
     * reads into a local of the same name and leaves this field untouched.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forget_pw_first, container, false);
        // Binding happens before the view is returned, because onViewCreated and onActivityCreated
        // use the bound fields straight away.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        this.imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.txvIncHeadCenterTitle.setText(R.string.fill_in_verification);
        // 适配虚拟键盘
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewForget);
        // Only the code field gets the editor listener, so the keyboard action on the phone field
        // does not submit.
        edtRegisterVerification.setOnEditorActionListener(this);
        // Built here, after binding, because it is given the bound code button; it must exist
        // before any click or response handler touches it.
        verificationTimer = new LoginHelper.CodeCountDown(txvRegisterGetVerification, 60 * 1000, 1000);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_register_get_verification, R.id.txv_speech_verification,
            R.id.btn_forget_password_second})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:// 返回上一个fragment
                popBack();
                break;
            case R.id.txv_register_get_verification:// 获取手机验证码
                // 判断按钮是否是选择状态，是点击无效，否点击有效
                if (!v.isSelected()) {
                    v.setSelected(true);// 点击后按钮变成选中状态（避免多次点击，保证服务器只发送一次信息）
                    String phone = edtRegisterPhone.getText().toString();
                    // An empty or invalid number clears the selection again so the user can retry,
                    // and no request is sent and no countdown starts.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                        v.setSelected(false);
                        ToastUtils.showToast(getContext(), R.string.input_correct_phone_number_please);
                    } else {// 手机号码正确，显示倒计时计时器
                        JSONObject verificationParams = RequestParams.sendSms(phone, "", (Integer) null);
                        // Sent with tag 12, which onRequestError and onStringResponse use to
                        // recognise the reply to this request.
                        RequestSender.sendJson(getContext(), this, 12, verificationParams, this);
                        // The countdown starts as soon as the request is sent, not when it
                        // succeeds; an error reply for tag 12 finishes it early.
                        verificationTimer.start();
                    }
                }

                break;
            case R.id.btn_forget_password_second:// 按钮下一步
                submitVerification(v);
                break;
        }
    }

    /**
     * 检查验证码
     *
     * @param v 控件
     */
    private void submitVerification(View v) {
        // Kept in the field because the tag 17 response handler needs the number that was checked,
        // even if the text box changes afterwards.
        phone = edtRegisterPhone.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please)).applyStyle().show();
            return;
        }
        String code = edtRegisterVerification.getText().toString();
        // Only emptiness is checked for the code here; nothing else about it is validated before
        // sending.
        if (StringUtils.isEmpty(code)) {
            SnackbarHelper.make(v, getString(R.string.the_verifying_code_cannot_be_empty)).applyStyle().show();
        } else {
            // 使用手机和验证码作为参数，请求设置密码验证
            showDefaultProgress();
            // The progress dialog shown just before is dismissed in both the error and the
            // response handler for tag 17.
            JSONObject params = RequestParams.verifySms(phone, code, "");
            RequestSender.sendJson(getContext(), this, 17, params, this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_NEXT from the code field submits like the next button and returns true to
        // consume the event; any other action returns false so the system handles it.
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                KeyboardUtils.hideKeyboard(getActivity());
                submitVerification(v);
                return true;
        }
        return false;
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag is cast to Integer and unboxed, so every request sent from here must carry an
        // int tag; other tag values do nothing beyond the base class call.
        switch ((int) tag) {
            case 17:
                dismissProgressDialog();
                break;
            case 12:
                // Ends the countdown early so a failed code request does not keep the button
                // waiting.
                verificationTimer.finish();
                break;
        }
    }

    /**
     * 数据响应
     *
     * @param tag      请求码
     * @param response 响应内容
     */
    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        switch ((int) tag) {
            case 17:// 响应请求“设置密码验证”
                BaseEntity base = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // When parsing yields null there is no navigation and no message, but the dialog
                // is still dismissed below.
                if (base != null) {
                    if (base.getCode() == 0) {// 提交验证成功，然后跳转到第二步
                        Bundle bundle = new Bundle();
                        // The key "phone" matches the one ForgetPwSecondFragment reads from its
                        // arguments.
                        bundle.putString("phone", phone);
                        switchToWithoutTag(ForgetPwSecondFragment.class.getName(), bundle, false, true);
                    } else {
                        // A non-zero code keeps the user on this step and shows the server's
                        // message.
                        SnackbarHelper.make(scrollViewForget, base.getMsg()).applyStyle().show();
                    }
                }
                dismissProgressDialog();
                break;
            case 12:// 响应请求“获取手机验证码”
                // Handling of the code reply, including what it does with the timer, is left to
                // LoginHelper.
                LoginHelper.handleSmsResponse(this, verificationTimer, response);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before the bindings are cleared, since it was given one of the
        // bound views; after that, RequestManager is asked to cancel requests for this fragment.
        verificationTimer.cancel();
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
