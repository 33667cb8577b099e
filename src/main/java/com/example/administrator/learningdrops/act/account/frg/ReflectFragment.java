/*
 * Shows a withdrawal screen: the user's bank cards are loaded into a list, an amount is typed into
 * a field checked against a balance passed in the arguments, and the chosen card and amount are
 * sent as a withdrawal request. Both network calls go through RequestSender with an int id (23 for
 * the card list, 46 for the withdrawal), and that id comes back as the object in onStringResponse,
 * which branches on it. The reflectAmount field carries the typed amount from onClick to the
 * success handler. onDestroyView unbinds the views and then cancels outstanding requests.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.adapter.BankCardListAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBackListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.AmountInputFilter;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

public class ReflectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and released in onDestroyView; the bound views below are null outside
     * that window.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
    @BindView(R.id.txv_right) TextView txvRight;
    @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_reflect_total) ClearEditText edtReflectTotal;
    @BindView(R.id.recycler_view_bank_card) RecyclerView recyclerViewBankCard;
    @BindView(R.id.txv_add_a_bank_card) TextView txvAddABankCard;
    @BindView(R.id.btn_reflect) Button btnReflect;
    /**
     * Stays 0 when no arguments are passed, in which case every non-zero amount fails the balance
     * check in onClick.
     */
    private double balance = 0;
    private BankCardListAdapter adapter;
    /**
     * Written in onClick just before request 46 is sent, so it holds the submitted amount when the
     * 46 response arrives.
     */
    private Double reflectAmount;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.reflect);
        adapter = new BankCardListAdapter(this);
        // Disabling nested scrolling lets the card list scroll together with its parent instead of
        // on its own.
        recyclerViewBankCard.setNestedScrollingEnabled(false);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        divider.setIncludeLastDivider(true);
        recyclerViewBankCard.addItemDecoration(divider);
        recyclerViewBankCard.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "over" key carries the balance, which also fills the hint shown while the amount
            // field is empty.
            balance = bundle.getDouble("over", 0);
            edtReflectTotal.setHint(getString(R.string.balance_f, NumberFormatUtils.formatDecimal(balance, 2, false, "")));
        }
    }
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_add_a_bank_card, R.id.btn_reflect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                exitApplication();
                break;
            case R.id.txv_add_a_bank_card:
                switchToWithoutTag(AddBankCardFragment.class.getName(), null, true, true);
                break;
            case R.id.btn_reflect:
                BankCardListEntity entity = adapter.getSelectedEntity();
                String amount = edtReflectTotal.getText().toString();
                // An empty field is treated as "0" so that it hits the zero-amount check below
                // instead of failing to parse.
                if (StringUtils.isEmpty(amount))
                    amount = "0";
                reflectAmount = Double.valueOf(amount);
                // The checks run in this order: zero amount, amount over balance, no card
                // selected; the first one that fails shows a toast and leaves the switch without
                // sending. Example: with a balance of 100 and the input "150", reflectAmount is
                // 150.0, which passes the zero check and stops at the balance check.
                if (reflectAmount == 0) {
                    ToastUtils.showValidToast(getContext(), "提现金额不能为0");
                    break;
                }
                if (reflectAmount > balance) {
                    ToastUtils.showValidToast(getContext(), "您的余额不足请充值");
                    break;
                }
                if (entity == null) {
                    ToastUtils.showValidToast(getContext(), "请选择银行卡");
                    break;
                }
                // Uses the adapter's selected card. Request id 46 is matched in onStringResponse.
                JSONObject params = RequestParams.paymentBank(UserSession.getUserId(getContext()), reflectAmount, 4, entity.getUserBankId(), null);
                RequestSender.sendJson(getContext(), this, 46, params, this);
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reflect, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first; the pending requests, which were sent with this fragment as
        // their tag, are then cancelled through RequestManager.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(ReflectFragment.this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The card list is requested on every resume rather than once at creation, so it is
        // reloaded each time the fragment returns to the foreground.
        RequestSender.sendJson(getContext(), this, 23, RequestParams.userIdOnly(UserSession.getUserId(getContext()))
                , ReflectFragment.this);
    }
    @Override
    public void onStringResponse(Object object, String response) {
        super.onStringResponse(object, response);
        // 23: bank card list, 46: withdrawal request
        switch ((int)object) {
            case 23:
                RpUserBackListEntity rpUserBackListEntity = GsonHelper.getInstance().fromJson(response, RpUserBackListEntity.class);
                // A null parse result, such as one from an empty response, is skipped with no
                // message; code 0 fills the list, and any other code shows the server's message.
                if (rpUserBackListEntity != null) {
                    if (rpUserBackListEntity.getCode() == 0)
                        adapter.setEntities(rpUserBackListEntity.getList());
                    else
                        ToastUtils.showValidToast(getContext(), rpUserBackListEntity.getMsg());
                }
                break;
            case 46:
                // The server message is shown on success and failure alike; only code 0 moves on
                // to the success page.
                BaseEntity entity = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (entity != null) {
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                    if (entity.getCode() == 0) {
                        Bundle next = new Bundle();
                        next.putString("hint", "已提交申请");
                        next.putString("title", "提现申请");
                        // String.valueOf on the Double gives its Java form, so an input of "50"
                        // appears as "50.0".
                        next.putString("reply", getString(R.string.successful_payment_amount_of_money, String.valueOf(reflectAmount)));
                        switchToWithoutTag(SuccessfulPaymentFragment.class.getName(), next, true, true);
                    }
                }
                break;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // The amount field accepts only what AmountInputFilter lets through, and this array
        // replaces any filters the field already had.
        InputFilter[] filters = {new AmountInputFilter()};
        edtReflectTotal.setFilters(filters);
    }
}
