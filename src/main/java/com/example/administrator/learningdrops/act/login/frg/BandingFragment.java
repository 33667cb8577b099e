/*
 * Binds a phone account to an openId received in the fragment's arguments. Both the bind button
 * and the keyboard's Done action go through attemptLogin, which validates phone and password and
 * sends the request with code 14. onStringResponse handles that code: on success LoginHelper saves
 * the user and opens the index screen, and on failure a snackbar shows the message. The register
 * link passes the same openId on to RegisterFragment. Views are bound in onCreateView and released
 * in onDestroyView, where pending requests are cancelled before unbinding.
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginHelper;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.response.RpUserInfoEntity;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

public class BandingFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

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
    @BindView(R.id.edt_banding_account)
    ClearEditText        edtBandingAccount;
    @BindView(R.id.edt_banding_password)
    ClearEditText        edtBandingPassword;
    @BindView(R.id.btn_banding)
    Button               btnBanding;
    @BindView(R.id.txv_banding_register)
    TextView             txvBandingRegister;
    @BindView(R.id.scroll_view_banding)
    NestedScrollView     scrollViewBanding;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the view fields.
     */
    Unbinder binder;
    /**
     * Stays null when there are no arguments or no "openId" key, and is then sent and forwarded as
     * null.
     */
    private String openId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banding, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding, so a late reply does not reach onStringResponse
        // and use btnBanding after it has been cleared.
        RequestManager.getInstance(getContext()).cancel(this);
        binder.unbind();
    }

    @Override
    public void onStringResponse(Object i, String response) {
        super.onStringResponse(i, response);
        // The tag is the request code given to sendJson; the cast unboxes it, so it must arrive as
        // an Integer.
        switch ((int) i) {
            // login request
            case 14: {
                // A reply that parses to null shows nothing, but it still falls through to dismiss
                // the dialog.
                RpUserInfoEntity rp = GsonHelper.getInstance().fromJson(response, RpUserInfoEntity.class);
                if (rp != null) {
                    if (rp.getCode() == 0) {
                        // 登录成功
                        LoginHelper.saveUserAndEnter(this, rp.getUser());
                    } else {
                        SnackbarHelper.make(btnBanding, rp.getMsg()).error().show();
                    }
                }
                // Runs for every code-14 reply, so the dialog opened in attemptLogin closes
                // whether login succeeds, fails or cannot be parsed.
                dismissProgressDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txvIncHeadCenterTitle.setText(R.string.banding);
        edtBandingPassword.setOnEditorActionListener(this);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewBanding);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Passing the current openId as the default keeps it unchanged when the key is absent.
            openId = bundle.getString("openId", openId);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only Done starts a login and consumes the event; other actions return false so the
            // editor handles them itself.
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                attemptLogin(v);
                return true;
            default:
                return false;

        }
    }

    /**
     * Checks are ordered, and the first failure shows a snackbar and returns without a request:
     * the phone must pass isPhoneNumber, then the password must have no illegal characters and a
     * length of 6 to 20, so "abc12" (5) is rejected.
     */
    private void attemptLogin(View v) {
        String phone = edtBandingAccount.getText().toString();
        if (!StringUtils.isPhoneNumber(phone)) {
            SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please)).error().show();
            return;
        }
        String password = edtBandingPassword.getText().toString();
        if (StringUtils.hasIllegalChars(password) || password.length() < 6 || password.length() > 20) {
            SnackbarHelper.make(v, getString(R.string.enter_6_20_letters_or_numbers_please)).error().show();
            return;
        }
        // The dialog is shown only once validation passes, because only the code-14 reply path
        // dismisses it.
        showProgressDialog("正在登录....");
        JSONObject params = RequestParams.bind(phone, password, openId, 0);
        // Code 14 must match the case in onStringResponse, or the reply is ignored and the dialog
        // stays open.
        RequestSender.sendJson(getContext(), this, 14, params, this);
    }

    @Override
    @OnClick({R.id.btn_banding, R.id.txv_banding_register, R.id.imv_inc_head_left})
    public void onClick(View v) {
        // One handler serves three views bound by @OnClick, told apart by id; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_banding:
                attemptLogin(v);
                break;
            case R.id.txv_banding_register:
                Bundle bundle = new Bundle();
                bundle.putString("openId", openId);
                // The openId is handed on so the register screen can use the same pending binding.
                switchToWithoutTag(RegisterFragment.class.getName(), bundle, true, true);
                break;
            case R.id.imv_inc_head_left:
                popBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        // The shared header's right icon is hidden on this screen.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
