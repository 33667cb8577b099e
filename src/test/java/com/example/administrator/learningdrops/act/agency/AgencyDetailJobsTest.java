/*
 * Tests the agency detail screen hosted in AgencyActivity against the seeded server: its details
 * and course list, collecting, navigation, dialing, enquiry, sharing, opening a course, and its
 * handling of missing fields or a refused location permission. The server is started once per
 * class. Every test then reseeds it, drops earlier screens and grants coarse location before
 * opening agency 1, 2 or 3 and waiting for the agency's name to appear. Started activities are
 * read from the application's shadow rather than the activity's.
 */
package com.example.administrator.learningdrops.act.agency;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** AD-1 … AD-7 and their rules: the agency page in AgencyActivity, located by the AMap stand-in. */
@RunWith(ScreenRunner.class)
public class AgencyDetailJobsTest {
    /**
     * Screen under test, set by agency() or directly in the permission test.
     */
    private AgencyActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        seed(null);
        // seed does not grant location the way Screens.backend does, so the grant is repeated for
        // each test; the permission test revokes it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void agency(int id) throws Exception {
        a = open(AgencyActivity.class, AgencyDetailFragment.class, bundle("agencyId", id));
        // The name field is filled only when the detail answer arrives, which makes it the signal
        // that the page has loaded.
        waitFor(() -> !text(a, R.id.txv_mechanism_name).isEmpty());
    }

    @Test
    public void AD1_viewAgencyAndItsCourses() throws Exception {
        agency(1);
        assertEquals("机构详情", text(a, R.id.txv_inc_head_center_title));
        assertEquals("彩虹艺术培训中心", text(a, R.id.txv_mechanism_name));
        assertEquals("地址：龙岩市新罗区九一北路 88 号", text(a, R.id.txv_mechanism_location));
        // Accepts 0.1km to 0.9km, the distance between the seeded agency and the located position.
        assertTrue(text(a, R.id.txv_mechanism_distance).matches("0\\.[1-9]km"));
        assertTrue(text(a, R.id.txv_popularity).startsWith("人气 "));
        RecyclerView courses = a.findViewById(R.id.recycler_view_mechanism_curriculum);
        // Agency 1 has two courses in the seed; the wait covers the list's own request.
        waitFor(() -> courses.getChildCount() == 2);
        assertEquals("少儿创意美术（春季班）", ((TextView) courses.getChildAt(0).findViewById(R.id.txv_title)).getText().toString());
    }

    @Test
    public void AD2_collectAndUncollectAgency() throws Exception {
        login(1);
        agency(1);
        ImageView heart = a.findViewById(R.id.imv_inc_head_right);
        click(heart);
        // The heart's selected state changes only after the server answers, hence the wait rather
        // than an immediate check.
        waitFor(heart::isSelected);
        assertTrue(ShadowToast.showedToast("收藏成功"));
        click(heart);
        waitFor(() -> !heart.isSelected());
        assertTrue(ShadowToast.showedToast("已取消收藏"));
    }

    @Test
    public void AD3_navigateToTheAgency() throws Exception {
        agency(2);
        click(a.findViewById(R.id.txv_mechanism_navigation));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The geo URI carries agency 2's seeded coordinates both as the position and as the query.
        assertEquals("geo:25.0655,117.0302?q=25.0655,117.0302", next.getDataString());
    }

    @Test
    public void AD4_callTheAgency() throws Exception {
        agency(1);
        click(a.findViewById(R.id.txv_telephone));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:0597-3100001", next.getDataString());
    }

    @Test
    public void AD5_askAQuestionOpensTheEnquiryForm() throws Exception {
        login(1);
        agency(3);
        click(a.findViewById(R.id.txv_consultation));
        Intent next = nextStarted();
        assertEquals(ConsultActivity.class.getName(), next.getComponent().getClassName());
        // The enquiry gets the agency id as advisoryId, with type 0.
        assertEquals(3, args(next).getInt("advisoryId"));
        assertEquals(0, args(next).getInt("advisoryType"));
    }

    @Test
    public void AD6_shareToWeChatOrShowTheQrCode() throws Exception {
        login(2);
        agency(1);
        click(a.findViewById(R.id.rel_circle_of_friends));
        // Without WeChat installed, the share button only toasts.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rel_qr_code));
        QrCodeBitmapFragment d = (QrCodeBitmapFragment) a.getSupportFragmentManager()
                .findFragmentByTag(QrCodeBitmapFragment.class.getName());
        ImageView qr = d.getView().findViewById(R.id.imv_qr_code);
        waitFor(() -> qr.getDrawable() != null);
        // The link carries agency 1, with the logged-in user 2 as sourceId, on the server address
        // held by Screens.
        assertEquals(backend + "/m/agency.jsp?agencyId=1&&sourceId=2", decodeQr(qr));
    }

    @Test
    public void AD7_openOneOfTheAgencysCourses() throws Exception {
        agency(2);
        RecyclerView courses = a.findViewById(R.id.recycler_view_mechanism_curriculum);
        waitFor(() -> courses.getChildCount() > 0);
        click(courses.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CourseDetailFragment.class.getName(), fragmentOf(next));
        // Agency 2 has courses 3 and 5 and the first row may be either, so both ids are accepted.
        assertTrue(args(next).getInt("courseId") == 3 || args(next).getInt("courseId") == 5);
    }

    @Test
    public void noCoordinatesNoNavigation_noPhoneToast() throws Exception {
        // The edit drops coordinates and phone from agency 1 for this test only; the next
        // seed(null) restores them.
        seed(db -> {
            item(db, "agencies", "agencyId", 1).remove("lat");
            item(db, "agencies", "agencyId", 1).remove("lng");
            item(db, "agencies", "agencyId", 1).remove("phone");
        });
        agency(1);
        click(a.findViewById(R.id.txv_mechanism_navigation));
        // Null means the navigation click started nothing.
        assertNull(nextStarted());
        click(a.findViewById(R.id.txv_telephone));
        assertEquals("机构号未记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationRefusedForGoodOpensTheSettingsDialog() throws Exception {
        // Denied before the screen opens, so its first location check fails and it asks for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        a = open(AgencyActivity.class, AgencyDetailFragment.class, bundle("agencyId", 1));
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        assertEquals(perms[0], shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.getSupportFragmentManager().findFragmentByTag(AgencyDetailFragment.class.getName())
                .onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        assertEquals("去设置", settings.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The detail is still asked for, without a position.
        waitFor(() -> "彩虹艺术培训中心".equals(text(a, R.id.txv_mechanism_name)));
    }
}
