/*
 * Job-level tests of the account screens against the seeded server: the balance page, its ledger
 * filter, a recharge that completes only on a WeChat payment response, and a withdrawal. Each test
 * starts from backend() with user 1 logged in as role 0, and checks server-side balances by
 * calling API 33 directly.
 */
package com.example.administrator.learningdrops.act.account;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ScreenRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login(1, 0, "13800000001");
    }

    static AccountBalanceActivity balance(String shown) throws Exception {
        // No fragment class and no args: the balance screen is its own activity. The wait uses
        // exact equality, so "500" would not match "500.0".
        AccountBalanceActivity a = open(AccountBalanceActivity.class, (Class<?>) null, null);
        waitFor(() -> shown.equals(text(a, R.id.txv_account_balance)));
        return a;
    }

    private static double over(int userId) throws Exception {
        // Reads the balance the server holds for the user, independent of any screen.
        return post(33, new JSONObject().put("userId", userId)).getDouble("over");
    }

    @Test
    public void WA1_balanceOverview() throws Exception {
        AccountBalanceActivity a = balance("500.0");
        assertEquals("余额明细", text(a, R.id.txv_right));
    }

    @Test
    public void WA2_ledgerFilteredByType() throws Exception {
        AccountBalanceActivity balance = balance("500.0");
        click(balance, R.id.txv_right);
        OtherActivity a = open(OtherActivity.class, next(balance));
        // The seed gives this user two ledger rows; the wait holds until both are attached.
        waitFor(() -> views(a.getWindow().getDecorView(), R.id.txv_bill_type).size() == 2);
        click(a, R.id.txv_inc_head_center_title);
        // The filter dialog is added with its class name as tag, and clicking the matching row
        // applies the filter.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ScreenListDialogFragment.class.getName());
        for (View row : views(dialog.getView(), R.id.txv_screen)) {
            if ("充值".equals(((TextView) row).getText().toString())) {
                click(row);
            }
        }
        assertEquals("充值", text(a, R.id.txv_inc_head_center_title));
        waitFor(() -> views(a.getWindow().getDecorView(), R.id.txv_bill_type).size() == 1);
        assertEquals("账户充值", text(a, R.id.txv_bill_type));
    }

    @Test
    public void WA3_rechargeStaysUnpaidUntilWeChatReportsPayment() throws Exception {
        AccountBalanceActivity balance = balance("500.0");
        click(balance, R.id.btn_account_recharge);
        WXPayEntryActivity a = open(WXPayEntryActivity.class, next(balance));
        type(a, R.id.edt_recharge, "100");
        click(a, R.id.btn_recharge);
        // With WeChat not installed the screen only toasts, so the activity stays open and the
        // server balance remains 500.
        waitFor(() -> "您还没有安装微信".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(500.0, over(1), 0.001);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A hand-built response with errCode 0 is fed straight into onResp, in place of a
        // successful payment delivered by the WeChat SDK.
        a.onResp(paid);
        idle();
        assertEquals("完成充值", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void WA4_withdrawToABankCard() throws Exception {
        // Logs in again as user 3 with role 2, whose seeded balance is 1200.0 and whose bank card
        // the form loads.
        login(3, 2, "13800000003");
        AccountBalanceActivity balance = balance("1200.0");
        click(balance, R.id.btn_account_reflect);
        OtherActivity a = open(OtherActivity.class, next(balance));
        waitFor(() -> a.findViewById(R.id.txv_bank_name) != null);
        type(a, R.id.edt_reflect_total, "100");
        click(a, R.id.btn_reflect);
        waitFor(() -> shown(a) instanceof SuccessfulPaymentFragment);
        assertTrue(toasted("提现申请已提交"));
        assertEquals("支付金额：¥100.0", text(a, R.id.txv_amount_of_money));
        // 1200 minus the 100 withdrawn leaves 1100 on the server.
        assertEquals(1100.0, over(3), 0.001);
    }
}
