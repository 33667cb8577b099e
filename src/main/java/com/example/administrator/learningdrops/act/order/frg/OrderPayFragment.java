/*
 * Shows one order's commodity, price and the user's balance, lets the user pick a payment method,
 * submits the payment and then opens a success screen. onActivityCreated fills the option list
 * with three fixed methods and, when arguments exist, sends request 68 for the order details. That
 * response sets realPrice and balance and may add an offline option. Tapping the pay button sends
 * request 67 with the order id and the selected type, and its response either succeeds directly or
 * hands off to the WeChat or Alipay manager. Their results come back through onPayResult,
 * onPaySuccess and onPayFailed, and every success path ends in showPaySuccess.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.alipay.AlipayManager;
import com.example.administrator.learningdrops.alipay.OrderPayCallback;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderAliplyInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderApliyEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.PayOrder;
import com.example.administrator.learningdrops.wxapi.PayResultListener;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderPayFragment extends BaseFragment implements View.OnClickListener, OrderPayCallback,
        PaymentOptionAdapter.PaymentOptionListener, PayResultListener {

    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them so the fields no longer
     * point at destroyed views.
     */
    Unbinder binder;
    /**
     * Read from the "orderId" argument, or -1 when the key is absent; it stays null if the
     * fragment has no arguments at all, and the pay request sends it as it is.
     */
    private Integer orderId;

    /**
     * Both this and realPrice are filled only by response 68; until it arrives both are 0.0, so
     * the check balance < realPrice is false.
     */
    private double balance = 0.0;
    private double realPrice = 0.0;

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
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.imv_order_img)
    ImageView imvOrderImg;
    @BindView(R.id.txv_order_name)
    TextView txvOrderName;
    @BindView(R.id.txv_order_hint)
    TextView txvOrderHint;
    @BindView(R.id.recycle_view_option)
    RecyclerView recycleViewOption;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.txv_immediate_payment)
    TextView txvImmediatePayment;
    @BindView(R.id.txv_orderNum)
    TextView txvOrderNum;

    /**
     * Created in onActivityCreated; the pay button reads its selected option and response 68 may
     * append to it, so both depend on onActivityCreated having run.
     */
    private PaymentOptionAdapter optionAdapter;

    /**
     * Bound to the back arrow and the pay button.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_immediate_payment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_immediate_payment:
                // The type ids match getPaymentOptions: 1 WeChat, 2 Alipay, 3 balance, plus 5 for
                // the offline option when response 68 adds it.
                int payType = optionAdapter.getSelectedOption();
                // Balance payment is stopped here when funds are short: with balance 20.0 and
                // realPrice 35.5 the top-up toast shows and nothing is sent. Other types skip this
                // check.
                if (payType == 3) {
                    if (balance < realPrice) {
                        ToastUtils.showValidToast(getContext(), "余额不足请充值");
                        return;
                    }
                }
                // Both the error branch and the response branch for code 67 dismiss this dialog.
                showDefaultProgress();
                JSONObject payJson = RequestParams
                        .payOrder(orderId, payType);
                // Request code 67 routes the reply to the 67 cases of onStringResponse and
                // onRequestError.
                RequestSender.sendJson(getContext(), this, 67, payJson, this);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        // Pads the header by the status bar height so the title row sits below the colored status
        // bar.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pay, container, false);
        // Binding here fills every @BindView field before onActivityCreated uses them.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by this fragment's tag drops pending requests, so no late response reaches
        // the views that were just unbound.
        binder.unbind();
        RequestManager
                .getInstance(getContext())
                .cancel(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.order_pay);
        optionAdapter = new PaymentOptionAdapter();
        optionAdapter.setListener(this);
        recycleViewOption.setAdapter(optionAdapter);
        recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewOption.addItemDecoration(
                new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 1,
                        ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8))
        );
        recycleViewOption.setAdapter(optionAdapter);
        // The three fixed options go in first, so response 68 can append the offline option after
        // them.
        optionAdapter.setEntities(getPaymentOptions());
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = BundleUtils.getOptionalInt(bundle, "orderId", -1);
            JSONObject payJson = RequestParams.orderIdOnly(orderId);
            // Request 68 loads the order details; without arguments no details load and orderId
            // stays null.
            RequestSender.sendJson(getContext(), this, 68, payJson, this);
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        // Only the pay request needs handling here, to close the dialog opened in onClick.
        switch ((int) requestCode) {
            case 67:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(Object requestCode, String result) {
        super.onStringResponse(requestCode, result);
        switch ((int) requestCode) {
            case 67:
                dismissProgressDialog();
                RpOrderApliyEntity payEntity = GsonHelper.getInstance().fromJson(result, RpOrderApliyEntity.class);
                if (payEntity != null) {
                    // Code 0 goes straight to the success screen, code 2 starts an external
                    // payment chosen by payMethod, and any other code shows the server message.
                    if (payEntity.getCode() == 0) {
                        showPaySuccess();
                    }else if (payEntity.getCode() == 2 ){
                        if (payEntity.getPayMethod() == 1) {
                            //微信支付
                            PayOrder payOrder = payEntity.getWeixinRequest();
                            if (payOrder != null) {
                                // If weixinRequest is null or the device cannot pay through
                                // WeChat, nothing more happens here; when a request is sent, its
                                // result arrives through onPayResult.
                                WXApiManager manager = WXApiManager.getInstance(getContext());
                                if (manager.checkPaySupport(getContext())) {
                                    manager.sendPayRequest(payOrder);
                                }
                            }
                        } else if (payEntity.getPayMethod() == 2) {
                            //支付宝支付
                            AlipayManager.getInstance().pay(getActivity(), payEntity.getAlipayRequest(), this);
                        }
                    }else{
                        ToastUtils.showValidToast(getContext(), payEntity.getMsg());
                    }
                }
                break;
            case 68:
                RpOrderAliplyInfoEntity entity = GsonHelper.getInstance().fromJson(result, RpOrderAliplyInfoEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // getOfflinePay is a nullable Integer, so the null check comes first to
                        // avoid unboxing a null when it is compared with 1.
                        if (entity.getOfflinePay() != null && entity.getOfflinePay() == 1) {
                            // Appended after the three fixed options with type id 5.
                            optionAdapter.addEntity(
                                    new PaymentOptionEntity(5, R.string.under_line_payment, R.mipmap.xiangxiaxhifu)
                            );
                        }
                        CommodityEntity entry = entity.getCommodity();
                        if (entry != null) {
                            // Quantity shown with an x prefix, so a count of 2 reads "x2".
                            txvOrderNum.setText("x" + entry.getCommodityNum());
                            ImageLoader.with(this)
                                    .load(entry.getImg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.seize_a_seat)
                                    .error(R.mipmap.load_fail)
                                    .into(imvOrderImg);
                            txvOrderHint.setText(getString(R.string.money_icon_num, String.valueOf(entry.getPrice())));
                            // Type 0 puts the business above the commodity name, type 1 puts the
                            // commodity name above the format name, and any other type leaves both
                            // views unchanged.
                            if (entry.getCommodityType() == 0) {
                                txvOrderType.setText(entry.getBusiness());
                                txvOrderName.setText(entry.getCommodityName());
                            } else if (entry.getCommodityType() == 1) {
                                txvOrderType.setText(entry.getCommodityName());
                                txvOrderName.setText(entry.getFormatName());
                            }
                            txvOrderTotalAmount.setText(getString(R.string.actual_order_amount, String.valueOf(entity.getRealPrice())));
                            // realPrice updates only when a commodity is present, yet it feeds
                            // both the balance check and the success message.
                            realPrice = entity.getRealPrice();
                        }
                        AccountEntity account = entity.getAccount();
                        if (account != null) {
                            // getOver is the value used as the balance in onClick and
                            // onPaymentSelected.
                            balance = account.getOver();
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Builds a new list on each call holding the three methods that are always offered; each id is
     * the payType sent to the server.
     */
    public List<PaymentOptionEntity> getPaymentOptions() {
        List<PaymentOptionEntity> list = new ArrayList<>();
        list.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
        list.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        list.add(new PaymentOptionEntity(3, R.string.balance_payment, R.mipmap.yuezhifu));
        return list;
    }

    @Override
    public void onPaymentSelected(int payType) {
        // Only warns: the balance option stays selected, and the pay button repeats the check
        // before sending.
        switch (payType) {
            case 3:
                if (balance < realPrice) {
                    ToastUtils.showValidToast(getContext(), "余额不足请充值");
                }
                break;
        }
    }

    @Override
    public void onPayResult(BaseResp resp) {
        // WeChat responses of other types are ignored. errCode 0 is success and -2 is a cancel.
        // Any other code shows errStr, or the code itself when errStr is empty, so -1 with an
        // empty errStr shows "错误code: -1".
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    showPaySuccess();
                    break;
                case -2:
                    SnackbarHelper.make(getView(), "已放弃支付").warning().show();
                    break;
                default:
                    String msg = StringUtils.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr;
                    SnackbarHelper.make(getView(), msg).error().show();
                    break;
            }
        }
    }

    /**
     * Passes the title, the hint and the paid amount to SuccessfulPaymentFragment inside
     * OtherActivity, then finishes this screen. The amount comes from realPrice, so 35.5 is
     * formatted into successful_payment_amount_of_money as "35.5".
     */
    private void showPaySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "订单支付");
        bundle.putString("hint", "订单支付完成");
        bundle.putString("reply", getString(R.string.successful_payment_amount_of_money, String.valueOf(realPrice)));
        launchActivityWithTagAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), bundle, true);
    }

    @Override
    public void onPayFailed(String errorMsg) {
        SnackbarHelper.make(getView(), "支付失败").show();
    }

    @Override
    public void onPaySuccess() {
        // Alipay success takes the same exit as WeChat success and as server code 0.
        showPaySuccess();
    }
}
