/*
 * Screen for giving a coupon to another member, who is identified by phone number. The coupon id
 * comes from the fragment arguments in onActivityCreated. The confirm button and the keyboard's
 * done action both lead to giveCoupon, which checks the input and sends a request with tag 39. The
 * reply is only shown as a toast, and the back arrow pops the screen.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 优惠券赠送
 */
public class CouponGiveFragment extends BaseFragment implements
        View.OnClickListener,
        TextView.OnEditorActionListener {

    Unbinder binder;

    /**
     * Read from the "couponId" argument, which yields 0 when the bundle lacks that key. It stays
     * null when the fragment has no arguments.
     */
    private Integer couponId;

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

    @BindView(R.id.edt_member_account)
    EditText edtMemberAccount;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Colors the status bar, pads the header through StatusBarUtils, and hides the right header
     * icon, since this screen does not use it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.coupon_give);
        edtMemberAccount.setOnEditorActionListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            couponId = bundle.getInt("couponId", 0);
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.btn_confirm:
                giveCoupon(v);
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String resp) {
        super.onStringResponse(tag, resp);
        switch ((Integer) tag) {
            case 39://赠送优惠券
                // Only the server message is shown, whatever its code. Nothing on the screen
                // changes on success.
                BaseEntity entity = GsonHelper.getInstance().fromJson(resp, BaseEntity.class);
                if (entity != null) {
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                }
                break;
        }
    }

    /**
     * The text must pass StringUtils.isPhoneNumber before any request is sent. Otherwise an error
     * snackbar is anchored to v, which is either the confirm button or the edit text when the
     * keyboard's done action triggers it.
     */
    private void giveCoupon(View v) {
        String account = edtMemberAccount.getText().toString();
        if (!StringUtils.isPhoneNumber(account)) {
            SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please))
                    .error().show();
        } else {

            // Sends the user id, the couponId read from the arguments and the checked phone
            // number.
            JSONObject request = RequestParams.couponPhone(UserSession.getUserId(getContext()), couponId, account);
            RequestSender.sendJson(getContext(), this, 39, request, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conpon_give,
                container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clears the bound views and cancels this fragment's pending requests through RequestManager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    /**
     * Only the done action is consumed: it hides the keyboard, tries to send, and returns true.
     * Other actions return false so the editor handles them as usual.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                giveCoupon(v);
                return true;
        }
        return false;
    }
}
