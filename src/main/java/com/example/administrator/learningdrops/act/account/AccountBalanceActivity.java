/*
 * Shows the current user's account balance and opens the bill list, recharge and withdrawal
 * screens. Each onResume sends request 33 with only the user id, so the figure is fetched on first
 * show and again on every return. onRequestSuccess parses the reply, keeps the balance in a field
 * and writes it to the text view. That field is the value handed to the withdrawal screen.
 * onDestroy cancels requests for this activity that are still pending.
 */
package com.example.administrator.learningdrops.act.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.frg.BillListFragment;
import com.example.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.example.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.RpUserBalanceEntity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 账户余额：显示余额（请求33），进入余额明细、充值和提现。
 * 充值页放在WXPayEntryActivity里，微信支付的结果由它交给充值页。
 */
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.txv_account_balance)
    TextView txvAccountBalance;
    @BindView(R.id.btn_account_recharge)
    Button btnAccountRecharge;
    @BindView(R.id.btn_account_reflect)
    Button btnAccountReflect;

    /**
     * Last balance from a successful tag-33 reply. It stays 0.0 until one arrives, so tapping
     * withdraw before the first reply passes 0. A failed or non-zero reply leaves the older value
     * in place.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        // The right image is hidden because the text view txvRight acts as the header's right
        // action, which opens the bill list.
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.account_surplus);
        txvRight.setText(R.string.balance_detail);
    }

    /**
     * 每次回到本页都重新取余额，充值或提现后即显示新值。
     */
    @Override
    protected void onResume() {
        super.onResume();
        RequestSender.sendJson(this, this, 33, RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy, so no reply callback reaches the
        // views of a destroyed screen.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }

    /**
     * Clicks arrive through the bindings' debounced listeners. An id not listed in the switch does
     * nothing.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.btn_account_recharge, R.id.btn_account_reflect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                // The bill list and the withdrawal screen both open inside OtherActivity, chosen
                // by fragment class name; null means the fragment gets no arguments.
                navigateToFragment(OtherActivity.class, BillListFragment.class.getName(), null);
                break;
            case R.id.btn_account_recharge:
                navigateToFragment(WXPayEntryActivity.class, RechargeFragment.class.getName(), null);
                break;
            case R.id.btn_account_reflect:
                Bundle bundle = new Bundle();
                // The balance is read when the button is tapped, so the withdrawal screen gets the
                // value from the latest successful refresh, under the key "over".
                bundle.putDouble("over", balance);
                navigateToFragment(OtherActivity.class, ReflectFragment.class.getName(), bundle);
                break;
        }
    }

    /**
     * The tag is unboxed to int, so every tag sent from this activity must be an Integer. Tags
     * other than 33 are ignored, and a reply that parses to null changes nothing.
     */
    @Override
    public void onRequestSuccess(Object tag, JSONObject json) {
        super.onRequestSuccess(tag, json);
        switch ((int) tag) {
            case 33:
                RpUserBalanceEntity entity = GsonHelper.getInstance().fromJson(json.toString(), RpUserBalanceEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        balance = entity.getOver();
                        txvAccountBalance.setText(NumberFormatUtils.formatDecimal(balance, 2, false, ""));
                    } else {
                        // A non-zero code shows the server message and leaves both the field and
                        // the text at their previous values.
                        ToastUtils.showValidToast(this, entity.getMsg());
                    }
                }
                break;
        }
    }
}
