/*
 * Lets the user enter an amount, pick one of two payment options and start a top-up.
 * submitRecharge sends request tag 47 with the user id, the amount and the chosen option id.
 * onStringResponse then passes the returned payload to the Alipay manager when the response method
 * is 2, or to the WeChat API when it is 1. Alipay reports back through onPaySuccess and
 * onPayFailed, and WeChat through onPayResult; a successful payment ends with a toast and
 * exitApplication.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.alipay.AlipayManager;
import com.example.administrator.learningdrops.alipay.OrderPayCallback;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpRechargeEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.PayOrder;
import com.example.administrator.learningdrops.wxapi.PayResultListener;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.shawbeframe.util.AmountInputFilter;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RechargeFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, OrderPayCallback, PaymentOptionAdapter.PaymentOptionListener, PayResultListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.edt_recharge)
    EditText edtRecharge;
    @BindView(R.id.recycle_view_recharge)
    RecyclerView recycleViewRecharge;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    private PaymentOptionAdapter paymentAdapter;

    public RechargeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

        // Typed amount text passes through AmountInputFilter before it reaches the field.
        InputFilter[] filters = {new AmountInputFilter()};
        edtRecharge.setFilters(filters);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.recharge);
        // The keyboard's done action submits the top-up; see onEditorAction.
        edtRecharge.setOnEditorActionListener(this);

        paymentAdapter = new PaymentOptionAdapter();
        paymentAdapter.setListener(this);
        recycleViewRecharge.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, 1, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        recycleViewRecharge.addItemDecoration(dividerItemDecoration);
        recycleViewRecharge.setAdapter(paymentAdapter);
        paymentAdapter.setEntities(createPaymentOptions());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                // The back arrow calls exitApplication, just as a successful payment does.
                exitApplication();
                break;
            case R.id.btn_recharge:
                submitRecharge(v);
                break;
        }
    }

    /**
     * 提交 充值请求
     */
    private void submitRecharge(View v) {
        String amountStr = edtRecharge.getText().toString();
        // An empty field shows a snackbar and returns before the progress dialog appears, so
        // nothing needs to be dismissed.
        if (StringUtils.isEmpty(amountStr)) {
            SnackbarHelper.make(v, "请输入金额").info().show();
            return;
        }
        showDefaultProgress();
        // The option at the adapter's selected position supplies the method id, which is 1 or 2
        // from createPaymentOptions.
        PaymentOptionEntity paymentEntity = paymentAdapter.getEntity(paymentAdapter.getSelectedPosition());
        int method = paymentEntity.getOptionId();
        // Example: the text "12.5" with the second option selected is sent as amount 12.5 and
        // method 2.
        double amount = Double.parseDouble(amountStr);

        JSONObject params = RequestParams.payment(UserSession.getUserId(getContext()), Double.valueOf(amount), Integer.valueOf(method));
        // Both the response handler and the error handler dismiss the progress dialog for tag 47.
        RequestSender.sendJson(getContext(), this, 47, params, this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the done action is handled, and returning true consumes it. Any other action
            // returns false so it gets default handling. The edit text is passed on as the
            // snackbar anchor.
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                submitRecharge(v);
                return true;
        }
        return false;
    }

    public List<PaymentOptionEntity> createPaymentOptions() {
        List<PaymentOptionEntity> paymentOptions = new ArrayList<>();
        // Option ids 1 and 2 are the values sent as method and matched in onStringResponse: 1
        // leads to the WeChat branch and 2 to Alipay.
        PaymentOptionEntity wechatEntity = new PaymentOptionEntity(Integer.valueOf(1), R.string.we_chat, R.mipmap.weixinzhifu);
        paymentOptions.add(wechatEntity);
        PaymentOptionEntity alipayEntity = new PaymentOptionEntity(Integer.valueOf(2), R.string.alipay, R.mipmap.zhifubaozhifu);
        paymentOptions.add(alipayEntity);
        return paymentOptions;
    }

    @Override
    public void onPayFailed(String payResult) {
        // A failed Alipay payment is only logged, and the fragment stays open.
        LogHelper.getInstance().debug(getClass().getName(), payResult);
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showValidToast(getContext(), "完成充值");
        exitApplication();
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((Integer) tag) {
            case 47:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        switch ((Integer) tag) {
            case 47:
                // The dialog is dismissed before parsing, so it goes away whatever the response
                // holds.
                dismissProgressDialog();
                RpRechargeEntity rechargeResponse = GsonHelper.getInstance().fromJson(response, RpRechargeEntity.class);
                if (null != rechargeResponse) {
                    if (rechargeResponse.getCode() == 0) {
                        // The branch follows the method in the response, not the adapter's current
                        // selection.
                        if (rechargeResponse.getMethod().intValue() == 2) {
                            String aliPayUrl = rechargeResponse.getAlipayRequest();
                            AlipayManager.getInstance().pay(getActivity(), aliPayUrl, this);
                        } else if (rechargeResponse.getMethod().intValue() == 1) {
                            PayOrder weixinRequest = rechargeResponse.getWeixinRequest();
                            // If there is no request object or no pay support, nothing further is
                            // done.
                            if (weixinRequest != null) {
                                WXApiManager manager = WXApiManager.getInstance(getContext());
                                if (manager.checkPaySupport(getContext())) {
                                    manager.sendPayRequest(weixinRequest);
                                }
                            }
                        }
                    } else {
                        // A non-zero code shows the server's message as a toast.
                        ToastUtils.showValidToast(getContext(), rechargeResponse.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onPayResult(BaseResp resp) {
        int type = resp.getType();

        // Other response types from the WeChat SDK are ignored.
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // -2 is the SDK's user-cancel code: an info snackbar is shown and the fragment
                // stays open.
                case -2:
                    SnackbarHelper.make(getView(), "已放弃充值").info().show();
                    break;
                // 0 is the SDK's success code, handled the same way as onPaySuccess.
                case 0:
                    ToastUtils.showValidToast(getContext(), "完成充值");
                    exitApplication();
                    break;
                default:
                    // Other codes show the SDK's error text, or the code itself when that text is
                    // empty.
                    SnackbarHelper.make(getView(), StringUtils.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr).error().show();
                    break;
            }
        }
    }

    /**
     * 支付方式发生变化的回调
     */
    @Override
    public void onPaymentSelected(int position) {

    }
}
