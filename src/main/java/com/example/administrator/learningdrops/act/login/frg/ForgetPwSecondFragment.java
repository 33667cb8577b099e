/*
 * Runs the second step of password recovery: the user types a new password twice and submits it
 * with the phone number received from the first step. The complete button and the done action on
 * the repeat field both call submitNewPassword. That method checks the length and that both
 * entries match, then sends a request with tag 16 through RequestSender. onRequestError and
 * onStringResponse handle replies with that tag, and a zero result code pops this fragment off the
 * stack.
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
 * 忘记密码，第二步：填写密码
 */
public class ForgetPwSecondFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener {
    /**
     * Set in onCreateView and released in onDestroyView; the bound fields are usable only in
     * between.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_enter_password)
    ClearEditText edtEnterPassword;
    @BindView(R.id.edt_enter_password_again)
    ClearEditText edtEnterPasswordAgain;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_forget_second)
    NestedScrollView scrollViewForgetSecond;

    /**
     * Read from the arguments in onActivityCreated; stays null when no arguments were given and is
     * passed to the request as it is.
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forget_pw_second, container, false);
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

        this.txvIncHeadCenterTitle.setText(R.string.reset_password);
        // Only the repeat field reacts to the keyboard action, so finishing the first field does
        // not submit.
        edtEnterPasswordAgain.setOnEditorActionListener(this);
        // 适配虚拟键盘
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewForgetSecond);
        // 获取上页参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key "phone" is the one ForgetPwFirstFragment puts into the bundle.
            phone = bundle.getString("phone");
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.btn_complete:
                submitNewPassword(v);
                break;
        }
    }

    /**
     * 提交设置密码请求
     *
     * @param v 控件
     */
    private void submitNewPassword(View v) {
        // 验证密码格式
        String password = edtEnterPassword.getText().toString();
        // The bounds are inclusive: 6 to 20 characters pass, so "abc12" with 5 characters and any
        // 21-character text are rejected, and this runs before the two entries are compared.
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            SnackbarHelper.make(v, getString(R.string.enter_6_20_letters_or_numbers_please)).applyStyle().show();
        } else {
            // 验证密码是否一致
            String pwIn = edtEnterPassword.getText().toString();
            String rePwIn = edtEnterPasswordAgain.getText().toString();
            // An exact, case-sensitive comparison of both fields; a mismatch shows a message and
            // sends nothing.
            if (!pwIn.equals(rePwIn)) {
                SnackbarHelper.make(v, getString(R.string.inconsistency_of_ciphers)).applyStyle().show();
            } else {
                showDefaultProgress();
                // The body is built from the stored phone and the new password and sent with tag
                // 16, the tag both response handlers switch on.
                JSONObject params = RequestParams.login(phone, password);
                RequestSender.sendJson(getContext(), this, 16, params, this);
            }
        }
    }

    /**
     * 文本框编辑动作响应
     *
     * @param v        控件
     * @param actionId 动作
     * @param event    事件
     * @return 是否消耗
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Done on the repeat field hides the keyboard and submits, returning true so the
            // action is consumed; other actions return false.
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                submitNewPassword(v);
                return true;
        }
        return false;
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag is cast to Integer and unboxed; only tag 16 has its dialog dismissed here.
        switch ((int) tag) {
            case 16:// 响应请求“设置密码”
                dismissProgressDialog();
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
            case 16:// 响应请求“设置密码”
                BaseEntity base = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // The dialog is dismissed before the null check, so it closes even when the reply
                // cannot be parsed.
                dismissProgressDialog();
                if (base != null) {
                    // The server message is shown as a toast and, below, as a snackbar on the
                    // complete button, whatever the code.
                    ToastUtils.showValidToast(getContext(), base.getMsg());
                    // Only code 0 leaves this step by popping back.
                    if (base.getCode() == 0) {
                        popBack();
                    }
                    SnackbarHelper.make(btnComplete, base.getMsg()).applyStyle().show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancellation here is requested with the tag value 16, the same one submitNewPassword
        // sends with.
        RequestManager.getInstance(getContext()).cancel(16);
    }
}
