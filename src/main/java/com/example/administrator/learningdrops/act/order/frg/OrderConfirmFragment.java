/*
 * Drives an order-confirmation screen: it loads a commodity's price and the buyer's account for
 * the arguments it receives, lets the buyer pick a payment option and a coupon, then places the
 * order and starts payment. Network calls run as a chain keyed by integer tags: onActivityCreated
 * sends tag 43 (cart data), the pay button sends tag 44 (create order), and an unpaid order
 * triggers tag 67 (payment data). onStringResponse and onRequestError handle each tag. Responses
 * set the shared fields totalPrice, account, agencyId, formatId and orderId, and the coupon and
 * pay handlers read them, so those handlers expect the tag-43 response to have arrived. Payment
 * then passes to WXApiManager or AlipayManager, and their callbacks lead to the success page, a
 * snackbar, or the order-pay page.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.adapter.PaymentOptionAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.learningdrops.entity.PlaceAnOrderEntity;
import com.example.administrator.learningdrops.entity.response.RpConfirmOrderEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderApliyEntity;
import com.example.administrator.learningdrops.entity.response.RpPlaceAnOrderEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.PayOrder;
import com.example.administrator.learningdrops.wxapi.PayResultListener;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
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

/**
 * Implements OrderPayCallback so it can be passed as the callback to AlipayManager.pay, and
 * PayResultListener so it can receive pay results through onPayResult.
 */
public class OrderConfirmFragment extends BaseFragment implements View.OnClickListener, OrderPayCallback, PaymentOptionAdapter.PaymentOptionListener, PayResultListener {

    Unbinder unbinder;
    @BindView(R.id.txv_immediate_payment)
    TextView txvImmediatePayment;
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
    @BindView(R.id.txv_curriculum)
    TextView txvCurriculum;
    @BindView(R.id.imv_curriculum_picture)
    ImageView imvCurriculumPicture;
    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_ccash_coupon)
    TextView txvCcashCoupon;
    @BindView(R.id.imv_used_coupon)
    ImageView imvUsedCoupon;
    @BindView(R.id.recycle_view_option)
    RecyclerView recycleViewOption;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.txv_order_total_amount)
    TextView txvOrderTotalAmount;
    @BindView(R.id.txv_order_um)
    TextView txvOrderUm;

    /**
     * Amount of the most recently picked coupon. While imvUsedCoupon is selected, this amount has
     * been subtracted from totalPrice, and replacing or toggling the coupon adds it back first.
     */
    private double couponAmount;
    private PaymentOptionAdapter paymentOptionAdapter;
    private Integer commodityId;
    private int courseType;
    private Integer agencyId;
    /**
     * Payable amount shown on screen. It is null until the tag-43 response sets it to unit price
     * times commodityNum; coupons then lower it, with a floor of 0.
     */
    private Double totalPrice;
    private Integer formatId;
    /**
     * Buyer's account from the tag-43 response; its status and getOver balance gate the balance
     * option and the pay button.
     */
    private AccountEntity account;
    /**
     * Id of the chosen coupon; it is sent with the order only while imvUsedCoupon is selected.
     */
    private Integer couponId;
    /**
     * Set from the tag-44 response and passed on to OrderPayFragment if the Alipay payment fails.
     */
    private Integer orderId;
    /**
     * Quantity from the arguments; it stays 0 when no arguments are given, which makes the
     * computed total 0.
     */
    private int commodityNum = 0;

    /**
     * The reply line uses the current totalPrice, so any coupon applied before paying is reflected
     * on the success page.
     */
    private void showPaySuccessPage() {
        Bundle args = new Bundle();

        args.putString("title", "订单支付");
        args.putString("hint", "订单支付完成");
        args.putString("reply", getString(R.string.successful_payment_amount_of_money, String.valueOf(totalPrice)));
        launchActivityWithTagAndFinish(OtherActivity.class, SuccessfulPaymentFragment.class.getName(), args, true);
    }

    /**
     * Depends on orderId, which only the tag-44 response sets.
     */
    private void startOrderPayPage() {
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        switchToWithoutTag(OrderPayFragment.class.getName(), args, false, true);
    }

    /**
     * Builds the three fixed options with ids 1, 2 and 3 in this order. The pay handler reads the
     * id back through getEntity(position), and the tag-43 response may append an offline option
     * with id 5 after these.
     */
    public List<PaymentOptionEntity> buildPaymentOptions() {
        List<PaymentOptionEntity> options = new ArrayList<>();

        options.add(new PaymentOptionEntity(1, R.string.we_chat, R.mipmap.weixinzhifu));
        options.add(new PaymentOptionEntity(2, R.string.alipay, R.mipmap.zhifubaozhifu));
        options.add(new PaymentOptionEntity(3, R.string.balance_payment, R.mipmap.yuezhifu));
        return options;
    }

    /**
     * Called by PaymentOptionAdapter through the listener set in onActivityCreated; it reads
     * account, so it relies on the tag-43 response.
     */
    @Override
    public void onPaymentSelected(int status) {
        // Status 3 is the balance option's id here. The pay button is then enabled only when the
        // account status is 1, and status 0 also shows the server's message explaining why; any
        // other option enables it.
        switch (status) {

            case 3:
                txvImmediatePayment.setEnabled(account.getStatus() == 1);
                if (account.getStatus() == 0) {

                    ToastUtils.showValidToast(getContext(), account.getOddMsg());
                }
                break;
            default:
                txvImmediatePayment.setEnabled(true);
                break;
        }
    }

    /**
     * Only pay-type commands are handled. Success opens the success page, a user cancel shows a
     * warning, and any other code shows the error text, or the numeric code when that text is
     * empty.
     */
    @Override
    public void onPayResult(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showPaySuccessPage();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    SnackbarHelper.make(getView(), "已放弃支付").warning().show();
                    break;
                default:
                    SnackbarHelper.make(getView(), StringUtils.isEmpty(resp.errStr) ? "错误code: " + resp.errCode : resp.errStr).error().show();
                    break;
            }
        }
    }

    /**
     * Each of the three tags is sent while the progress dialog is showing: 43 and 44 after
     * showDefaultProgress, and 67 chained from 44 without closing it. A failure on any of them
     * must therefore close the dialog.
     */
    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 43:
            case 44:
            case 67:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);

        switch ((int) tag) {
            // Tag 43 carries the confirmation data. A null parse skips every update but still
            // closes the dialog below.
            case 43:
                RpConfirmOrderEntity rpConfirmOrderEntity = GsonHelper.getInstance().fromJson(response, RpConfirmOrderEntity.class);

                if (rpConfirmOrderEntity != null) {
                    if (rpConfirmOrderEntity.getCode() == 0) {
                        // Offline payment is offered only when the server sends offlinePay 1; the
                        // extra entry gets option id 5.
                        if (rpConfirmOrderEntity.getOfflinePay() != null && rpConfirmOrderEntity.getOfflinePay() == 1) {
                            paymentOptionAdapter.addEntity(new PaymentOptionEntity(5, R.string.under_line_payment,
                                    R.mipmap.xiangxiaxhifu));
                        }
                        CommodityEntity commodityEntity = rpConfirmOrderEntity.getCommodity();
                        if (commodityEntity != null) {
                            txvCurriculumName.setText(getString(R.string.money_icon_num, String.valueOf(commodityEntity.getPrice())));
                            txvOrderUm.setText("x" + commodityNum);
                            // Commodity type 0 shows the business and commodity name and records
                            // agencyId for the coupon picker. Type 1 shows the commodity and
                            // format name and leaves agencyId unset.
                            if (commodityEntity.getCommodityType() == 0) {
                                txvCurriculum.setText(commodityEntity.getBusiness());
                                txvMechanismName.setText(commodityEntity.getCommodityName());
                                agencyId = commodityEntity.getAgencyId();
                            } else if (commodityEntity.getCommodityType() == 1) {
                                txvCurriculum.setText(commodityEntity.getCommodityName());
                                txvMechanismName.setText(commodityEntity.getFormatName());
                            }
                            // Example: price 99.0 and commodityNum 2 give a totalPrice of 198.0,
                            // shown before any coupon is applied.
                            totalPrice = commodityEntity.getPrice() * commodityNum;
                            txvOrderTotalAmount.setText(getString(R.string.order_total_amount, String.valueOf(totalPrice)));
                            // The order request at tag 44 sends this field, taken from the
                            // response.
                            formatId = commodityEntity.getFormatId();
                            ImageLoader.with(this).load(commodityEntity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).
                                    error(R.mipmap.load_fail).into(imvCurriculumPicture);
                        }
                        account = rpConfirmOrderEntity.getAccount();
                    } else {
                        // A non-zero code shows the server message and finishes the hosting
                        // activity, so the screen does not stay up without price data.
                        ToastUtils.showValidToast(getContext(), rpConfirmOrderEntity.getMsg());
                        AppManager.getInstance().finishActivity(getActivity());
                    }
                }

                dismissProgressDialog();
                break;
            // Tag 44 carries order creation. Status 10 goes to the success pages. Status 0 chains
            // to tag 67 to fetch payment data, and the progress dialog stays open until that
            // response arrives.
            case 44:
                RpPlaceAnOrderEntity rpPlaceAnOrderEntity = GsonHelper.getInstance().fromJson(response, RpPlaceAnOrderEntity.class);

                if (rpPlaceAnOrderEntity != null) {
                    if (rpPlaceAnOrderEntity.getCode() == 0) {
                        PlaceAnOrderEntity orderEntity = rpPlaceAnOrderEntity.getOrder();

                        if (orderEntity != null) {
                            // Stored before the status check so that a later Alipay failure can
                            // reopen payment for this order.
                            orderId = orderEntity.getOrderId();
                            if (orderEntity.getStatus() == 10) {
                                Bundle args = new Bundle();

                                showPaySuccessPage();
                                args.putString("hint", getString(R.string.successful_payment));
                                args.putString("title", getString(R.string.successful_payment));
                                args.putDouble("realPrice", orderEntity.getRealPrice());
                                dismissProgressDialog();

                                switchToWithoutTag(SuccessfulPaymentFragment.class.getName(), args, true, true);
                            } else if (orderEntity.getStatus() == 0) {
                                // order still unpaid: request the payment data for it
                                JSONObject params = RequestParams.payOrder(orderEntity.getOrderId(),
                                        orderEntity.getPayMethod());
                                RequestSender.sendJson(getContext(), this, 67, params, this);
                            }
                        } else
                            dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                        ToastUtils.showValidToast(getContext(), rpPlaceAnOrderEntity.getMsg());
                    }
                }
                break;
            // Tag 67 carries payment data. Code 0 opens the success page directly. Code 2
            // dispatches on payMethod: 1 goes to WXApiManager, but only when pay is supported, and
            // 2 goes to AlipayManager with this fragment as callback. Any other code shows the
            // server message.
            case 67:
                // Closed first because this response ends the request chain, whatever it holds.
                dismissProgressDialog();
                RpOrderApliyEntity rpOrderApliyEntity = GsonHelper.getInstance().fromJson(response, RpOrderApliyEntity.class);

                if (rpOrderApliyEntity != null) {
                    if (rpOrderApliyEntity.getCode() == 0) {
                        showPaySuccessPage();
                    } else if (rpOrderApliyEntity.getCode() == 2) {
                        if (rpOrderApliyEntity.getPayMethod() == 1) {
                            PayOrder payOrder = rpOrderApliyEntity.getWeixinRequest();

                            if (payOrder != null) {
                                WXApiManager apiManager = WXApiManager.getInstance(getContext());
                                if (apiManager.checkPaySupport(getContext())) {
                                    apiManager.sendPayRequest(payOrder);
                                }
                            }
                        } else if (rpOrderApliyEntity.getPayMethod() == 2) {
                            AlipayManager.getInstance().pay(getActivity(), rpOrderApliyEntity.getAlipayRequest(), this);
                        }
                    } else
                        ToastUtils.showValidToast(getContext(), rpOrderApliyEntity.getMsg());
                }
                break;
        }
    }

    /**
     * AlipayManager's failure callback moves to OrderPayFragment, so the created order can still
     * be paid.
     */
    @Override
    public void onPayFailed(String orderNo) {
        startOrderPayPage();
    }

    /**
     * AlipayManager's success callback leads to the same page as an ERR_OK result in onPayResult.
     */
    @Override
    public void onPaySuccess() {
        showPaySuccessPage();
    }

    /**
     * Sets up the option list and sends the tag-43 request; the total text set here is replaced
     * once the response arrives.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txvIncHeadCenterTitle.setText(R.string.confirm_order);
        txvCcashCoupon.setText(getString(R.string.ccash_coupon, "0"));
        txvOrderTotalAmount.setText(getString(R.string.order_total_amount, "3999"));
        paymentOptionAdapter = new PaymentOptionAdapter();
        paymentOptionAdapter.setListener(this);
        recycleViewOption.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewOption.addItemDecoration(new DividerItemDecoration(getContext(), 1, 1,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)));
        recycleViewOption.setAdapter(paymentOptionAdapter);
        paymentOptionAdapter.setEntities(buildPaymentOptions());

        Bundle args = getArguments();

        if (args != null) {
            // Missing ids fall back to -1, and missing type and quantity fall back to 0. Without
            // arguments the fields keep their defaults, which leaves commodityId null.
            commodityId = BundleUtils.getOptionalInt(args, "commodityId", -1);
            courseType = args.getInt("type", 0);
            commodityNum = args.getInt("commodityNum", 0);
        }

        // Closed by the tag-43 response or by onRequestError.
        showDefaultProgress();

        // This local formatId comes only from the arguments and feeds the cart request; the field
        // of the same name is set later from the response.
        Integer formatId = BundleUtils.getOptionalInt(getArguments(), "formatId", -1);

        JSONObject params = RequestParams.cart(UserSession.getUserId(getContext()), commodityId, courseType, formatId, commodityNum);
        RequestSender.sendJson(getContext(), this, 43, params, this);
    }

    /**
     * Receives the coupon picked in OptionCouponFragment as JSON under result_json; that picker is
     * started with request code 1314 in onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1314:
                    if (data != null) {
                        String json = data.getStringExtra("result_json");

                        if (StringUtils.isNotEmpty(json)) {
                            CouponListEntity couponListEntity = GsonHelper.getInstance().fromJson(json, CouponListEntity.class);

                            if (couponListEntity != null) {
                                couponId = couponListEntity.getCouponId();
                                // If a coupon was already applied, its amount is added back before
                                // the new one is subtracted. Example: a total of 198 with a 20
                                // coupon shows 178; picking a 50 coupon first restores 198, then
                                // shows 148.
                                if (imvUsedCoupon.isSelected()) {
                                    totalPrice += couponAmount;
                                }
                                imvUsedCoupon.setSelected(true);
                                couponAmount = couponListEntity.getAmountOfMoney();
                                txvCcashCoupon.setText(getString(R.string.ccash_coupon, String.valueOf(couponAmount)));
                                totalPrice -= couponListEntity.getAmountOfMoney();
                                // Floors the total at 0 when the coupon is larger than the price.
                                totalPrice = totalPrice < 0 ? 0 : totalPrice;
                                txvOrderTotalAmount.setText(getString(R.string.order_total_amount, String.valueOf(totalPrice)));
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_ccash_coupon, R.id.imv_used_coupon, R.id.txv_immediate_payment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_ccash_coupon:
                Bundle args = new Bundle();

                // Course type 1 asks for coupons with agency id 0. Other types pass the agencyId
                // recorded from a type-0 commodity in the tag-43 response.
                args.putInt("agencyId", courseType == 1 ? 0 : agencyId);
                launchActivityForResult(LoginActivity.class, 1314, OptionCouponFragment.class.getName(), args);
                break;
            case R.id.imv_used_coupon:
                // Toggling subtracts or restores couponAmount; with no coupon picked that amount
                // is 0, so the total does not change.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    totalPrice -= couponAmount;
                } else {
                    totalPrice += couponAmount;
                }
                totalPrice = totalPrice < 0 ? 0 : totalPrice;
                txvOrderTotalAmount.setText(getString(R.string.order_total_amount, String.valueOf(totalPrice)));
                break;
            case R.id.txv_immediate_payment:
                // This is the selected list position, not an option id. getEntity below turns it
                // into the id the server expects; for example, position 1 becomes id 2.
                int optionId = paymentOptionAdapter.getSelectedPosition();

                // position 2 is the balance payment option
                if (optionId == 2 && account.getOver() < totalPrice) {
                    ToastUtils.showValidToast(getContext(), "余额不足请充值");
                } else {
                    // The coupon is sent only while its toggle is selected; otherwise null is
                    // passed, even if a coupon was picked.
                    Integer couponId = imvUsedCoupon.isSelected() ? this.couponId : null;

                    // Closed by the tag-44 or tag-67 response, or by onRequestError.
                    showDefaultProgress();
                    JSONObject params = RequestParams.commodityOrder(UserSession.getUserId(getContext()), commodityId, courseType, formatId,
                            couponId, paymentOptionAdapter.getEntity(optionId).getOptionId(), commodityNum);
                    RequestSender.sendJson(getContext(), this, 44, params, this);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_curriculum_confirm_order, container, false);

        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls every @BindView field, and the response handlers above write to those
        // fields, so pending requests for this fragment are cancelled right after.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header's right icon is hidden on this screen, and the header gets top padding for
        // the status bar.
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
    }
}
