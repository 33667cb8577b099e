/*
 * Tests the member promotion pages that OtherActivity hosts: fans split by level, dividends with
 * settled/unsettled and date filters, and the promotion QR code with WeChat sharing. Each test
 * runs as user 1, logged in after the backend is reached. Because data loads asynchronously, every
 * check waits on displayed text or drawables instead of asserting right after the page opens.
 */
package com.example.administrator.learningdrops.act.my;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.MyABonusFragment;
import com.example.administrator.learningdrops.act.other.frg.MyFansFragment;
import com.example.administrator.learningdrops.act.other.frg.MyQrCodeFragment;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(ScreenRunner.class)
public class PromotionJobsTest {

    @Before
    public void setUp() throws Exception {
        backend();
        // Logs in as user 1 with a phone number, so pages that read the profile have one
        // available.
        login(1, 0, "13800000001");
    }

    /** The member-function rows open these pages in OtherActivity with no arguments. */
    private OtherActivity page(Class<?> fragment) {
        return open(OtherActivity.class, fragment, null);
    }

    @Test
    public void PR1_fansByLevel() throws Exception {
        OtherActivity a = page(MyFansFragment.class);
        // Waits for both the fan total and the first first-level name, so the tab titles are read
        // only after the data has arrived.
        waitFor(() -> "2".equals(text(a, R.id.txv_my_fans_count)) && "陈先生".equals(text(a, R.id.txv_name)));
        TabLayout tabs = a.findViewById(R.id.tab_layout_fans);
        assertEquals("一级粉丝(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("二级粉丝(1)", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Selecting the second-level tab must replace the listed name with the second-level fan.
        waitFor(() -> "刘同学家长".equals(text(a, R.id.txv_name)));
    }

    @Test
    public void PR2_dividendsWithFilters() throws Exception {
        // Reads the expected settled amount from the backend rather than fixing it; String.valueOf
        // on a double such as 12.5 gives "12.5", so the screen must show the same format.
        String settled = String.valueOf(post(36, new JSONObject().put("userId", 1)).getDouble("settled"));
        OtherActivity a = page(MyABonusFragment.class);
        waitFor(() -> settled.equals(text(a, R.id.txv_already_settled_a_bonus_num)));
        waitFor(() -> a.findViewById(R.id.txv_my_a_bonus_num) != null);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout_my_a_bonus);
        shows(refresh, "");
        pull(refresh, true);
        assertTrue(refresh.isRefreshing());
        // Lets the pull-to-refresh finish before the filters are tapped, so they do not act on a
        // list that is reloading.
        waitFor(() -> !refresh.isRefreshing());
        click(a, R.id.rel_un_settled);
        assertTrue(a.findViewById(R.id.rel_un_settled).isSelected());
        // Exactly one of the two summary tabs is selected at a time.
        assertFalse(a.findViewById(R.id.rel_settled).isSelected());
        click(a, R.id.txv_right);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ScreenListDialogFragment.class.getName());
        // Clicks the row whose text is "近七天" wherever it sits in the list; choosing it puts that
        // label in the title and dismisses the dialog.
        for (View row : views(dialog.getView(), R.id.txv_screen)) {
            if ("近七天".equals(((TextView) row).getText().toString())) {
                click(row);
            }
        }
        assertEquals("近七天", text(a, R.id.txv_inc_head_center_title));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void PR3_promotionQrCodeAndShare() throws Exception {
        OtherActivity a = page(MyQrCodeFragment.class);
        // Waits until the QR image has a drawable before tapping it, which must open
        // QrCodeBitmapFragment.
        waitFor(() -> ((ImageView) a.findViewById(R.id.imv_qr_code)).getDrawable() != null);
        click(a, R.id.imv_qr_code);
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(QrCodeBitmapFragment.class.getName()));
        click(a, R.id.txv_share_we_chat);
        // With no WeChat installed under Robolectric, the share button only shows this toast.
        assertEquals("您还没有安装微信", toast());
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = 0;
        // Sends a WeChat response with errCode 0 through a newly built WXEntryActivity; idle()
        // then lets the page show the success snackbar.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(shared);
        idle();
        assertEquals("分享成功", snackbar(a));
    }
}
