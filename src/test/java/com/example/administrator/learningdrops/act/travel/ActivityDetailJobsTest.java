/*
 * Checks the activity detail screen inside PlatformActivity: display, favouriting, sign-up
 * options, calling, enquiry, sharing, and the rules for ended or sold-out activities. One backend
 * is started per class. Its data is reseeded before each test, and a test may pass a mutation to
 * seed. activity(id) opens the detail fragment and fills the shared field a, which signUpDialog
 * and the assertions then use.
 */
package com.example.administrator.learningdrops.act.travel;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.act.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.dialog.ActivityOrderDialogFragment;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** AC-1 … AC-6 and their rules: the activity detail screen in PlatformActivity. */
@RunWith(ScreenRunner.class)
public class ActivityDetailJobsTest {
    /**
     * Set by activity(id). Every helper and assertion after it acts on the most recently opened
     * screen.
     */
    private PlatformActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        // Passing null reseeds the default data with no changes.
        seed(null);
    }

    private void activity(int id) throws Exception {
        a = open(PlatformActivity.class, ActivityDetailFragment.class, bundle("activityId", id));
        // A non-empty name means the detail load finished and the other views are filled.
        waitFor(() -> !text(a, R.id.txv_activity_name).isEmpty());
    }

    /**
     * Opens the sign-up dialog and returns its root view once rel_avi_view is GONE. The option
     * list is read only after that point.
     */
    private View signUpDialog() throws Exception {
        click(a.findViewById(R.id.txv_sign_up_now));
        ActivityOrderDialogFragment d = (ActivityOrderDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ActivityOrderDialogFragment.class.getName());
        waitFor(() -> d.getView() != null && d.getView().findViewById(R.id.rel_avi_view).getVisibility() == View.GONE);
        return d.getView();
    }

    @Test
    public void AC1_viewActivityDetail() throws Exception {
        activity(1);
        assertEquals("活动详情", text(a, R.id.txv_inc_head_center_title));
        assertEquals("冠豸山亲子徒步", text(a, R.id.txv_activity_name));
        assertEquals("¥128.0", text(a, R.id.txv_activity_present_price));
        assertEquals("¥198.0", text(a, R.id.txv_activity_original_price));
        assertEquals("活动地点：龙岩市冠豸山景区东门集合", text(a, R.id.txv_activity_location));
        assertTrue(text(a, R.id.txv_activity_time).startsWith("活动时间："));
        assertTrue(a.findViewById(R.id.txv_sign_up_now).isEnabled());
    }

    @Test
    public void AC2_collectAndUncollectActivity() throws Exception {
        login(1);
        activity(1);
        ImageView heart = a.findViewById(R.id.imv_inc_head_right);
        click(heart);
        waitFor(heart::isSelected);
        assertTrue(ShadowToast.showedToast("收藏成功"));
        click(heart);
        waitFor(() -> !heart.isSelected());
        assertTrue(ShadowToast.showedToast("已取消收藏"));
    }

    @Test
    public void AC3_signUpChoosesOptionAndQuantity() throws Exception {
        login(1);
        activity(1);
        View d = signUpDialog();
        RecyclerView options = d.findViewById(R.id.recycler_view_join_number);
        assertEquals(2, options.getAdapter().getItemCount());
        // the first option is preselected
        assertEquals("库存 30 件", ((TextView) d.findViewById(R.id.txv_stock)).getText().toString());
        // Picking the second option updates price and stock in place. The first option (stock 30)
        // was selected on open.
        click(options.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("¥188.0", ((TextView) d.findViewById(R.id.txv_price)).getText().toString());
        assertEquals("库存 20 件", ((TextView) d.findViewById(R.id.txv_stock)).getText().toString());
        // One click on imv_add takes the quantity to 2, which reaches the order screen as
        // commodityNum.
        click(d.findViewById(R.id.imv_add));
        click(d.findViewById(R.id.btn_confirm));
        Intent next = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderConfirmFragment.class.getName(), fragmentOf(next));
        assertEquals(1, args(next).getInt("commodityId"));
        assertEquals(1, args(next).getInt("type"));
        // formatId 2 is the second option picked above, not the preselected first one.
        assertEquals(2, args(next).getInt("formatId"));
        assertEquals(2, args(next).getInt("commodityNum"));
    }

    @Test
    public void AC4_callTheOrganiser() throws Exception {
        activity(1);
        click(a.findViewById(R.id.txv_telephone));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:400-800-1234", next.getDataString());
    }

    @Test
    public void AC5_askAQuestionOpensTheEnquiryForm() throws Exception {
        login(1);
        activity(2);
        click(a.findViewById(R.id.txv_consultation));
        Intent next = nextStarted();
        assertEquals(ConsultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, args(next).getInt("advisoryId"));
        assertEquals(2, args(next).getInt("advisoryType"));
    }

    @Test
    public void AC6_shareToWeChatOrShowTheQrCode() throws Exception {
        login(1);
        activity(1);
        click(a.findViewById(R.id.rel_we_chat_friends));
        // With no sharing app installed in the test environment, the first share target only shows
        // a toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rel_qr_code));
        QrCodeBitmapFragment d = (QrCodeBitmapFragment) a.getSupportFragmentManager()
                .findFragmentByTag(QrCodeBitmapFragment.class.getName());
        ImageView qr = d.getView().findViewById(R.id.imv_qr_code);
        waitFor(() -> qr.getDrawable() != null);
        // the activity link is built on the activity page (81)
        assertEquals(backend + "/m/activity.jsp?activityId=1&&sourceId=1", decodeQr(qr));
    }

    @Test
    public void endedActivityCannotBeSignedUp_noPhoneNoCall_noStockNoOrder() throws Exception {
        // Activity 2 is made ended (endTime -1) and loses its phone. The first option of activity
        // 3 is set to stock 0.
        seed(db -> {
            JsonObject ended = item(db, "activities", "activityId", 2);
            ended.addProperty("endTime", -1);
            ended.remove("phone");
            item(db, "activities", "activityId", 3).getAsJsonArray("formatList").get(0).getAsJsonObject().addProperty("stock", 0);
        });
        activity(2);
        assertFalse(a.findViewById(R.id.txv_sign_up_now).isEnabled());
        click(a.findViewById(R.id.txv_telephone));
        assertEquals("主办方未记录联系方式", ShadowToast.getTextOfLatestToast());
        // With no phone number, tapping call shows a toast and starts nothing.
        assertNull(nextStarted());

        login(1);
        activity(3);
        View d = signUpDialog();
        assertEquals("库存 0 件", ((TextView) d.findViewById(R.id.txv_stock)).getText().toString());
        // Zero stock on the preselected option leaves the confirm button disabled.
        assertFalse(d.findViewById(R.id.btn_confirm).isEnabled());
    }
}
