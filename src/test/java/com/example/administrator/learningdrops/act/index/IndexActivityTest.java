/*
 * Tests IndexActivity, the five-page home screen. The tests cover switching tabs, the login gate
 * on the last tab, the back press that only warns (also after a recreate), the coupon popup when
 * logged in and logged out, the update prompt, and a link passed in through the keyBundle extra.
 * Before each test the backend is reached and the installed versionCode is set to 1, which every
 * test except IX3_aNewerVersionShowsTheUpdatePrompt leaves in place; that test lowers it to 0 to
 * make the prompt appear. Dialogs are looked up by a fragment tag equal to their class name.
 */
package com.example.administrator.learningdrops.act.index;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.download.UpdatePromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(ScreenRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() throws Exception {
        backend();
        installedVersion(1);
    }

    private static void installedVersion(int code) {
        // Changes the versionCode in Robolectric's package record for this app, so any version
        // check the activity makes reads this value.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = code;
    }

    private static DialogFragment dialog(IndexActivity index, Class<?> type) {
        // Gives null while no fragment with that tag is added; a fragment with that tag that is
        // not a DialogFragment would throw ClassCastException.
        return (DialogFragment) index.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void IX1_tabsSwitchMyNeedsLoginAndOneBackOnlyWarns() {
        // The index is the first screen here: no screen below it.
        AppManager.getInstance().finishAllActivities();
        // setup() takes the activity through create, start and resume before any view is looked
        // up.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = index.findViewById(R.id.view_pager_index);
        assertEquals(5, pager.getAdapter().getCount());
        click(index.findViewById(R.id.item_index_curriculum));
        // Page indexes follow the bottom items: curriculum is page 1 and mechanism is page 3.
        assertEquals(1, pager.getCurrentItem());
        click(index.findViewById(R.id.item_index_mechanism));
        assertEquals(3, pager.getCurrentItem());

        click(index.findViewById(R.id.item_index_my));
        // While logged out, tapping "my" starts LoginActivity hosting LoginFragment, and the pager
        // stays on page 3.
        Intent login = shadowOf(index).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginFragment.class.getName(), fragmentOf(login));
        assertEquals(3, pager.getCurrentItem());

        // the framework compares with uptime: a fresh clock would read as a second press
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After the four seconds of idling, a single back press must only show the warning toast
        // and must not finish the activity.
        index.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());

        login(1);
        click(index.findViewById(R.id.item_index_my));
        // Once user 1 is logged in, the same tap switches to page 4 instead of opening the login
        // screen.
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void IX1_afterARotationOneBackStillOnlyWarns() {
        AppManager.getInstance().finishAllActivities();
        // recreate() rebuilds the activity as after a configuration change; the warning must still
        // appear on one press after the same four-second wait.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        index.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
    }

    @Test
    public void IX2_thePopupCouponIsClaimed() throws Exception {
        // Logs in as user 4 before the activity is built, so the claim made from the popup is a
        // logged-in claim.
        login(4);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> dialog(index, ReceiveCouponDialogFragment.class) != null);
        DialogFragment coupon = dialog(index, ReceiveCouponDialogFragment.class);
        // The popup's views must show "50" before the coupon is tapped.
        assertTrue(shows(coupon.getDialog().getWindow().getDecorView(), "50"));
        click(coupon.getDialog().findViewById(R.id.rel_coupon));
        waitFor(() -> shows(index, "领取成功"));
    }

    @Test
    public void IX2_claimingLoggedOutOpensTheLogin() throws Exception {
        // With no login, tapping the coupon must start LoginActivity instead of claiming it.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> dialog(index, ReceiveCouponDialogFragment.class) != null);
        click(dialog(index, ReceiveCouponDialogFragment.class).getDialog().findViewById(R.id.rel_coupon));
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void IX3_aNewerVersionShowsTheUpdatePrompt() throws Exception {
        // With the installed versionCode at 0, the version check finds a newer version and the
        // prompt title names v1.0.0.
        installedVersion(0);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> dialog(index, UpdatePromptDialog.class) != null);
        TextView title = dialog(index, UpdatePromptDialog.class).getDialog().findViewById(R.id.txv_title);
        assertEquals("发现新版本 v1.0.0", title.getText().toString());
    }

    @Test
    public void IX3_theInstalledVersionShowsNoPrompt() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits for the coupon popup first, so the absence of the update prompt is not checked
        // straight after setup, before any asynchronous startup work has run.
        waitFor(() -> dialog(index, ReceiveCouponDialogFragment.class) != null);
        assertNull(dialog(index, UpdatePromptDialog.class));
    }

    @Test
    public void IX_srcTypeOneOpensTheLinkOverTheHomeTab() {
        Bundle bundle = new Bundle();
        bundle.putInt("srcType", 1);
        bundle.putString("src", "http://127.0.0.1/m/a.jsp");
        // The link fields travel inside a Bundle under the "keyBundle" extra, not as top-level
        // extras.
        Intent intent = new Intent(app(), IndexActivity.class).putExtra("keyBundle", bundle);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // srcType 1 makes the activity start UrlActivity with src passed as its "url" argument,
        // while the pager stays on the home page 0.
        Intent url = shadowOf(index).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), url.getComponent().getClassName());
        assertEquals("http://127.0.0.1/m/a.jsp", args(url).getString("url"));
        assertEquals(0, ((ViewPager) index.findViewById(R.id.view_pager_index)).getCurrentItem());
    }
}
