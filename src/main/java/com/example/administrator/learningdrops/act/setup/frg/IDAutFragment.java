/*
 * Runs the real-name verification screen. ButterKnife binds the views in onCreateView.
 * onActivityCreated builds the 60-second SMS countdown, shows a progress dialog and asks for the
 * current verification state. Every reply comes back through onStringResponse or onRequestError,
 * switched on its integer tag. The status and submit replies close the progress dialog, and the
 * SMS reply is passed to LoginHelper.handleSmsResponse. onDestroyView stops the countdown,
 * releases the bindings and cancels this fragment's pending requests, in that order.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpRealVerifyEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

/**
 * 身份认证：先取认证状态（请求26），已认证只显示姓名和身份证号；
 * 未认证时填姓名、身份证号和发到本人手机的验证码（请求12）后提交（请求27）。
 */
public class IDAutFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.rel_aut_code)
    RelativeLayout relAutCode;
    @BindView(R.id.edt_aut_code)
    EditText edtAutCode;
    @BindView(R.id.txv_aut_get_verification)
    TextView txvAutGetVerification;
    @BindView(R.id.btn_submit_aut)
    Button btnSubmitAut;

    /**
     * Created in onActivityCreated and cancelled in onDestroyView, so it must exist before the
     * view is torn down.
     */
    private LoginHelper.CodeCountDown verifyCodeTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_aut, container, false);
        // Binding happens before the view is returned, so every @BindView field is already usable
        // in onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.identity_authentication);
        // 60 * 1000 = 60000 ms in total with 1000 ms ticks, so the countdown runs for 60 ticks and
        // drives the get-code text view.
        verifyCodeTimer = new LoginHelper.CodeCountDown(txvAutGetVerification, 60 * 1000, 1000);
        // The dialog is closed by the tag-26 reply or by the default branch of onRequestError.
        showDefaultProgress();
        RequestSender.sendJson(getContext(), this, 26, RequestParams.userIdOnly(UserSession.getUserId(getContext())), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        verifyCodeTimer.cancel();
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    /**
     * The generated binding routes taps on these three views into this method.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_aut_get_verification, R.id.btn_submit_aut})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_aut_get_verification:
                // The selected flag blocks repeat sends while a code request is active; this
                // method only sets the flag and never clears it.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    RequestSender.sendJson(getContext(), this, 12,
                            RequestParams.sendSms(UserSession.getUserToken(getContext()), "", UserSession.getUserId(getContext())), this);
                    // The countdown starts as soon as the request is sent, without waiting for the
                    // server's reply.
                    verifyCodeTimer.start();
                }
                break;
            case R.id.btn_submit_aut:
                submit(v);
                break;
        }
    }

    /**
     * Checks the fields in order (name, ID number, code); the first empty one shows an error
     * snackbar on the tapped button and returns before any request is made.
     */
    private void submit(View v) {
        String realName = edtRealName.getText().toString();
        if (StringUtils.isEmpty(realName)) {
            SnackbarHelper.make(v, "请输入真实姓名").error().show();
            return;
        }
        String idCard = edtIdCard.getText().toString();
        if (StringUtils.isEmpty(idCard)) {
            SnackbarHelper.make(v, "请输入身份证号").error().show();
            return;
        }
        String code = edtAutCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            SnackbarHelper.make(v, getString(R.string.the_verifying_code_cannot_be_empty)).error().show();
            return;
        }
        // Closed again by the tag-27 reply or by onRequestError.
        showDefaultProgress();
        RequestSender.sendJson(getContext(), this, 27, RequestParams.realNameAuth(UserSession.getUserId(getContext()),
                realName, idCard, null, null, null, null, code), this);
    }

    /**
     * 已认证时只显示认证信息，不能再修改。
     */
    private void showVerified(RpRealVerifyEntity entity) {
        // Fills in the server's stored values and locks both fields; hiding the code row and the
        // submit button leaves no way to resubmit.
        edtRealName.setText(entity.getRealName());
        edtIdCard.setText(entity.getIdCard());
        edtRealName.setEnabled(false);
        edtIdCard.setEnabled(false);
        relAutCode.setVisibility(View.GONE);
        btnSubmitAut.setVisibility(View.GONE);
    }

    @Override
    public void onStringResponse(Object tag, String json) {
        super.onStringResponse(tag, json);
        switch ((int) tag) {
            case 12:
                // The countdown is handed over so the shared SMS handler can act on it for this
                // screen.
                LoginHelper.handleSmsResponse(this, verifyCodeTimer, json);
                break;
            case 26:
                // The dialog is dismissed before parsing so it closes even when the reply cannot
                // be parsed.
                dismissProgressDialog();
                RpRealVerifyEntity entity = GsonHelper.getInstance().fromJson(json, RpRealVerifyEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // A non-zero status switches the screen to read-only; status 0 leaves the
                        // form editable for a first submission.
                        if (entity.getStatus() != 0) {
                            showVerified(entity);
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                break;
            case 27:
                dismissProgressDialog();
                BaseEntity base = GsonHelper.getInstance().fromJson(json, BaseEntity.class);
                if (base != null) {
                    // The server's msg is shown whether or not the submission succeeded; only code
                    // 0 leaves the screen.
                    ToastUtils.showValidToast(getContext(), base.getMsg());
                    if (base.getCode() == 0) {
                        popBack();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 12:
                // Ends the countdown early when the code request fails; no progress dialog was
                // shown for tag 12, so none is dismissed here.
                verifyCodeTimer.finish();
                break;
            default:
                // Tags 26 and 27 both opened the progress dialog, so any failure of theirs closes
                // it.
                dismissProgressDialog();
                break;
        }
    }
}
