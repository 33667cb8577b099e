/*
 * Input rules of the recharge and withdrawal forms, each opened directly in its host activity with
 * the fragment named in the Intent, as user 3 with role 2. The recharge form reports a rejection
 * as a snackbar, the withdrawal form as a toast.
 */
package com.example.administrator.learningdrops.act.account;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.EditText;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.example.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ScreenRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() throws Exception {
        backend();
        login(3, 2, "13800000003");
    }

    @Test
    public void rechargeNeedsANumericAmount() {
        WXPayEntryActivity a = open(WXPayEntryActivity.class, RechargeFragment.class, null);
        type(a, R.id.edt_recharge, "abc");
        // Letters never reach the field, so it stays empty and the click that follows counts as no
        // amount.
        assertEquals("", text(a, R.id.edt_recharge));
        click(a, R.id.btn_recharge);
        assertEquals("请输入金额", snackbar(a));
    }

    @Test
    public void amountFieldKeepsOneDotAndReplacesASelection() {
        WXPayEntryActivity a = open(WXPayEntryActivity.class, RechargeFragment.class, null);
        EditText amount = a.findViewById(R.id.edt_recharge);
        type(a, R.id.edt_recharge, "5.5");
        // An input method hands text over as a Spannable, not a String.
        amount.getText().append(new SpannableString("."));
        assertEquals("5.5", text(a, R.id.edt_recharge));
        // Replacing the three characters of "5.5" with "8" leaves only "8".
        amount.getText().replace(0, 3, "8");
        assertEquals("8", text(a, R.id.edt_recharge));
    }

    @Test
    public void withdrawalNeedsABankCard() {
        // User 2 with role 1 is expected to have no card, so the check fails at once without
        // waiting for a card to load.
        login(2, 1, "13800000002");
        Bundle args = new Bundle();
        // The balance is passed in the args as "over", so the form knows 1200 without asking the
        // server.
        args.putDouble("over", 1200);
        OtherActivity a = open(OtherActivity.class, ReflectFragment.class, args);
        type(a, R.id.edt_reflect_total, "100");
        click(a, R.id.btn_reflect);
        assertEquals("请选择银行卡", toast());
    }

    @Test
    public void withdrawalMustBeAboveZeroAndWithinTheBalance() throws Exception {
        Bundle args = new Bundle();
        args.putDouble("over", 1200);
        OtherActivity a = open(OtherActivity.class, ReflectFragment.class, args);
        // Waits for the card to load so the card check passes and the amount checks are reached.
        waitFor(() -> a.findViewById(R.id.txv_bank_name) != null);
        click(a, R.id.btn_reflect);
        assertEquals("提现金额不能为0", toast());
        // One cent above the 1200 in the args.
        type(a, R.id.edt_reflect_total, "1200.01");
        click(a, R.id.btn_reflect);
        assertEquals("您的余额不足请充值", toast());
    }
}
