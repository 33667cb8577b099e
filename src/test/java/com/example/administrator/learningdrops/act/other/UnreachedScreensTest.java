/*
 * Opens two screens directly in OtherActivity, as their sibling screens are hosted, and checks the
 * behaviour each shows on its own. For the FAQ page that is URL loading and back handling; for the
 * filter dialog it is closing after a choice.
 */
package com.example.administrator.learningdrops.act.other;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.frg.CommonProblemFragment;
import com.example.administrator.learningdrops.dialog.ScreenDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Screens that nothing in the app opens (UR-2, UR-4), hosted as their siblings are. */
@RunWith(ScreenRunner.class)
public class UnreachedScreensTest {

    @Test
    public void UR2_faqLoadsItsUrlAndBackStepsThroughThePageFirst() {
        Bundle args = new Bundle();
        args.putString("url", "http://127.0.0.1:1/m/faq.jsp");
        OtherActivity a = open(OtherActivity.class, CommonProblemFragment.class, args);
        WebView web = a.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:1/m/faq.jsp", shadowOf(web).getLastLoadedUrl());
        assertEquals("常见问题", text(a, R.id.txv_inc_head_center_title));
        // With the web view able to go back, the header's back button steps the page back once
        // instead of finishing the activity.
        shadowOf(web).setCanGoBack(true);
        click(a.findViewById(R.id.imv_inc_head_left));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(a.isFinishing());
    }

    @Test
    public void UR4_eachTimeChoiceDismissesTheFilter() {
        OtherActivity a = open(OtherActivity.class, null, null);
        new ScreenDialogFragment().showDialog(a.getSupportFragmentManager(), ScreenDialogFragment.class.getName(), false);
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        idle();
        ScreenDialogFragment dialog = (ScreenDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(ScreenDialogFragment.class.getName());
        click(dialog.getView().findViewById(R.id.txv_seven_days_orders));
        // After the time choice is clicked the tag no longer resolves, so the choice dismissed the
        // dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag(ScreenDialogFragment.class.getName()));
    }
}
