/*
 * Checks that the web page screen loads the url passed in its launch bundle and that its back
 * button closes it.
 */
package com.example.administrator.learningdrops.act.url;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.administrator.learningdrops.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(ScreenRunner.class)
public class UrlActivityTest {

    @Test
    public void SH6_thePageOfTheUrlLoadsAndBackCloses() throws Exception {
        backend();
        // The url travels inside a Bundle stored under the "keyBundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://127.0.0.1/m/activity.jsp?activityId=1");
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, new Intent(app(), UrlActivity.class).putExtra("keyBundle", bundle)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The WebView's last loaded url must equal the one passed in unchanged.
        assertEquals("http://127.0.0.1/m/activity.jsp?activityId=1", shadowOf(web).getLastLoadedUrl());
        // a second activity below, so back closes this one
        Robolectric.buildActivity(UrlActivity.class).setup();
        click(page.findViewById(R.id.imv_inc_head_left));
        assertTrue(page.isFinishing());
    }
}
