/*
 * Checks how a WXPayEntryActivity hosts ModuleFragment pages. The intent names FirstPage under
 * BundleKeys.getKeyName(1), a switch from it puts SecondPage on the back stack, and popBack
 * removes SecondPage only when interceptBack returns false. The page classes are public and
 * static, so the host can create them from their class names. Every step idles the main looper, so
 * fragment transactions are committed before the fragment manager is read.
 */
package com.example.administrator.shawbeframe.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModuleFragmentActivityTest {

    public static class FirstPage extends ModuleFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare View is enough, because the test only looks at fragment state.
            return new View(getContext());
        }
    }

    public static class SecondPage extends FirstPage {
        /**
         * Static so the test can flip it between popBack calls; note that it keeps its value for
         * later tests in the same JVM.
         */
        static boolean intercept;

        @Override
        public boolean interceptBack() {
            // When this returns true, popBack leaves the back stack as it is.
            return intercept;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fragmentsSwitchThroughTheHostAndBackPopsUnlessIntercepted() {
        // Key 1 carries the class name of the first page the host shows, as the lookup below
        // proves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra(BundleKeys.getKeyName(1), FirstPage.class.getName());
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        idle();
        FragmentManager fm = activity.getSupportFragmentManager();
        FirstPage first = (FirstPage) fm.findFragmentByTag(FirstPage.class.getName());
        assertTrue(first.isAdded());
        // getFragmentTag reports the class name of the page currently on top.
        assertEquals(FirstPage.class.getName(), activity.getFragmentTag());

        // SecondPage is still added under its class name here, which the lookup below relies on.
        first.switchToWithoutTag(SecondPage.class.getName(), null, true, false);
        idle();
        SecondPage second = (SecondPage) fm.findFragmentByTag(SecondPage.class.getName());
        assertTrue(second.isAdded());
        assertEquals(SecondPage.class.getName(), activity.getFragmentTag());
        // Each page counts as one back stack entry, so two pages give 2.
        assertEquals(2, fm.getBackStackEntryCount());

        SecondPage.intercept = true;
        second.popBack();
        idle();
        // The pop was intercepted, so the count stays at 2.
        assertEquals(2, fm.getBackStackEntryCount());

        SecondPage.intercept = false;
        second.popBack();
        idle();
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(fm.findFragmentByTag(FirstPage.class.getName()).isAdded());
        // Popping SecondPage makes FirstPage the current tag again.
        assertEquals(FirstPage.class.getName(), activity.getFragmentTag());
    }
}
