package com.example.administrator.learningdrops.act.account;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.frg.RechargeFragment;
import com.example.administrator.learningdrops.act.account.frg.ReflectFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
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
        assertEquals("", text(a, R.id.edt_recharge));
        click(a, R.id.btn_recharge);
        assertEquals("请输入金额", snackbar(a));
    }

    @Test
    public void withdrawalMustBeAboveZeroAndWithinTheBalance() throws Exception {
        Bundle args = new Bundle();
        args.putDouble("over", 1200);
        OtherActivity a = open(OtherActivity.class, ReflectFragment.class, args);
        waitFor(() -> a.findViewById(R.id.txv_bank_name) != null);
        click(a, R.id.btn_reflect);
        assertEquals("提现金额不能为0", toast());
        type(a, R.id.edt_reflect_total, "1200.01");
        click(a, R.id.btn_reflect);
        assertEquals("您的余额不足请充值", toast());
    }
}
