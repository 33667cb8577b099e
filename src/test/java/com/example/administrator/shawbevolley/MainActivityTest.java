/*
 * Builds the library's sample MainActivity and checks that it sets exactly one content view. It
 * also checks that AppResources.LayoutResources.activity_main equals the app's
 * R.layout.activity_main and resolves to a layout.
 */
package com.example.administrator.shawbevolley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.example.administrator.learningdrops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void UR5_librarySampleOpensThePinnedLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // The library's pinned id and the app's generated id must be the same number.
        assertEquals(R.layout.activity_main, AppResources.LayoutResources.activity_main);
        assertNotNull(activity.getResources().getLayout(AppResources.LayoutResources.activity_main));
    }
}
