/*
 * Drives the headline list and article screens under Robolectric against the backend that setUp
 * starts, launching each activity with an Intent whose "keyBundle" extra holds a single int. The
 * list test waits for two headlines of type 1 to appear and checks that a headline from another
 * type is absent. It then taps the first row and reads the Intent that was started. The article
 * tests open ids 4 and 99 and read the title, time and body text views, which are filled
 * asynchronously.
 */
package com.example.administrator.learningdrops.act.educate;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.learningdrops.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The headlines the home ticker opens: the list of a type, then one article. */
@RunWith(ScreenRunner.class)
public class EducateHeadlineTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each activity built below has a server to load its data from.
        backend();
    }

    /**
     * Builds the launch Intent both screens read: the int goes into a Bundle, and the Bundle is
     * stored as the "keyBundle" extra. For example, with(EducateHeadlineDetailActivity.class,
     * "newsId", 4) yields a bundle holding newsId=4.
     */
    private static Intent with(Class<?> screen, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return new Intent(app(), screen).putExtra("keyBundle", bundle);
    }

    @Test
    public void HM12_theHeadlinesOfATypeListAndOpen() throws Exception {
        EducateHeadlineActivity list = Robolectric.buildActivity(EducateHeadlineActivity.class, with(EducateHeadlineActivity.class, "typeId", 1)).setup().get();
        waitFor(() -> shows(list, "暑期托管服务全面推开") && shows(list, "艺术素养纳入综合评价"));
        assertFalse(shows(list, "校外培训机构收费新规解读"));
        clickItem(list.findViewById(R.id.recycler_view_education_headline), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EducateHeadlineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened by article id rather than by row position, so the first row of type
        // 1 must carry newsId 1.
        assertEquals(1, args(detail).getInt("newsId"));
    }

    @Test
    public void HM13_anArticleShowsTitleTimeAndBody() throws Exception {
        EducateHeadlineDetailActivity article = Robolectric.buildActivity(EducateHeadlineDetailActivity.class, with(EducateHeadlineDetailActivity.class, "newsId", 4)).setup().get();
        waitFor(() -> "校外培训机构收费新规解读".equals(text(article, R.id.txv_education_headline_detail_title)));
        assertTrue(text(article, R.id.txv_education_headline_detail_text).startsWith("预收费须纳入监管账户"));
        assertFalse(text(article, R.id.txv_education_headline_detail_time).isEmpty());
    }

    @Test
    public void HM13_anUnknownArticleShowsTheServersMessage() throws Exception {
        // Id 99 matches no article, so the screen shows text containing the expected word while
        // the title view stays empty.
        EducateHeadlineDetailActivity article = Robolectric.buildActivity(EducateHeadlineDetailActivity.class, with(EducateHeadlineDetailActivity.class, "newsId", 99)).setup().get();
        waitFor(() -> shows(article, "资讯"));
        assertEquals("", text(article, R.id.txv_education_headline_detail_title));
    }
}
