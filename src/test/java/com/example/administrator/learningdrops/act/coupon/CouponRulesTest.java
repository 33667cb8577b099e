/*
 * Checks two coupon rules against the backend: an agency coupon's use-now button leads to that
 * agency, and a coupon can be given only to another registered member with a valid phone number.
 * It reuses CouponJobsTest.rows to read views from the my-coupons page and waits on toasts for
 * answers that come back from the server.
 */
package com.example.administrator.learningdrops.act.coupon;

import static com.example.administrator.learningdrops.act.coupon.CouponJobsTest.rows;
import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.coupon.frg.CouponGiveFragment;
import com.example.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ScreenRunner.class)
public class CouponRulesTest {

    @Before
    public void setUp() throws Exception {
        backend();
        // Runs before every test; the first test then logs in as user 5 on top of this.
        login(1, 0, "13800000001");
    }

    @Test
    public void anAgencyCouponIsUsedAtThatAgency() throws Exception {
        login(5, 0, "13800000005");
        // Posts tag 73 for user 5 and coupon 2 before the screen opens, after which the list holds
        // exactly one coupon, from agency 1.
        post(73, new JSONObject().put("userId", 5).put("couponId", 2));
        CouponsActivity a = open(CouponsActivity.class, (Class<?>) null, null);
        waitFor(() -> rows(a, MyCouponFragment.class, R.id.txv_mechanism_name).size() == 1);
        assertEquals("彩虹艺术培训中心", ((TextView) rows(a, MyCouponFragment.class, R.id.txv_mechanism_name).get(0)).getText().toString());
        // With a single coupon in the list, index 0 is that agency coupon's use-now button.
        click(rows(a, MyCouponFragment.class, R.id.txv_immediate_use).get(0));
        Intent intent = next(a);
        assertEquals(AgencyActivity.class.getName(), intent.getComponent().getClassName());
        // The agency screen is given the coupon's agency id, 1.
        assertEquals(1, args(intent).getInt("agencyId"));
    }

    @Test
    public void aCouponGoesOnlyToAnotherRegisteredPhone() throws Exception {
        Bundle args = new Bundle();
        args.putInt("couponId", 1);
        OtherActivity a = open(OtherActivity.class, CouponGiveFragment.class, args);
        type(a, R.id.edt_member_account, "1380000000");
        click(a, R.id.btn_confirm);
        // A ten-digit number fails the local format check, so the snackbar appears right after the
        // click with no wait.
        assertEquals("请输入正确的手机号码", snackbar(a));
        type(a, R.id.edt_member_account, "13800000001");
        click(a, R.id.btn_confirm);
        // The own number passes the format check, so this refusal arrives later as a toast and
        // must be waited for.
        waitFor(() -> "不能赠送给自己".equals(toast()));
        type(a, R.id.edt_member_account, "13900000001");
        click(a, R.id.btn_confirm);
        // A well-formed number that no member has is refused with a toast.
        waitFor(() -> "该手机号未注册".equals(toast()));
    }
}
