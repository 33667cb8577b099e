/*
 * Tests the home tab (page 0 of the index pager) once its feed and nearby agencies have loaded.
 * home() builds the index activity, keeps the page's view and waits for all four lists, so every
 * test calls it first and then taps. Taps either switch the outer pager, read through tab(), or
 * start another activity, read through next(), which checks the target class. bannerPager()
 * locates the ViewPager nested inside the banner widget with a depth-first search.
 */
package com.example.administrator.learningdrops.act.index;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.index.adapter.NearAgencyAdapter;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.news.NewsActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.search.SearchActivity;
import com.example.administrator.learningdrops.act.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.controls.MyTextSwitcher;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(ScreenRunner.class)
public class IndexMainFragmentTest {
    /**
     * Set by home(); null in any test that has not called it.
     */
    private IndexActivity index;
    private View home;

    @Before
    public void setUp() throws Exception {
        backend();
        // Version 1 counts as current, so no update prompt covers the home page.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 1;
    }

    /** The home tab once the stand-in answered the feed and, after the location fix, the nearby agencies. */
    private void home() throws Exception {
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home = page(index, 0).getView();
        // Ready means 3 nearby agencies, 4 selected courses, a banner adapter with 3 pages, and at
        // least one course-type chip. The banner check guards against a null adapter before the
        // count is read.
        waitFor(() -> list(R.id.recycler_view_index_main_nearby_mechanism).getAdapter().getItemCount() == 3
                && list(R.id.recycler_view_index_main_wonderful).getAdapter().getItemCount() == 4
                && bannerPager().getAdapter() != null && bannerPager().getAdapter().getCount() == 3
                && list(R.id.recycler_view_course_option).getAdapter().getItemCount() > 0);
    }

    /**
     * Looks only inside the home page's view, so ids that also exist on other tabs still resolve
     * to the home ones.
     */
    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private ViewPager bannerPager() {
        // The banner widget is not itself a ViewPager, so the pager is searched for among its
        // descendants.
        return (ViewPager) find(home.findViewById(R.id.index_main_banner));
    }

    /**
     * Depth-first and pre-order: v itself is returned if it is a ViewPager, otherwise the first
     * one found among its children in order. Returns null when there is none, and bannerPager()
     * casts that null as is.
     */
    private static View find(View v) {
        if (v instanceof ViewPager) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private int tab() {
        return ((ViewPager) index.findViewById(R.id.view_pager_index)).getCurrentItem();
    }

    /**
     * Pops the next started Intent and asserts its target class. If nothing was started,
     * getNextStartedActivity returns null and the test fails on getComponent.
     */
    private Intent next(Class<? extends Activity> type) {
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void HM1_theHomeFeedLoadsAndRefreshes() throws Exception {
        home();
        // The location label shows the city from the location fix, and the headline switcher
        // starts on the first headline.
        assertEquals("龙岩", ((TextView) home.findViewById(R.id.txv_index_main_location)).getText().toString());
        MyTextSwitcher headlines = home.findViewById(R.id.txv_switcher);
        assertEquals("暑期托管服务全面推开", ((TextView) headlines.getCurrentView()).getText().toString());
        assertTrue(shows(home, "彩虹艺术培训中心"));
        SmartRefreshLayout refresh = home.findViewById(R.id.smart_refresh_layout_index_main);
        // Pulling starts a refresh at once; the test then waits for it to end and checks that the
        // nearby list is reloaded with the same 3 items.
        pull(refresh, true);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(3, list(R.id.recycler_view_index_main_nearby_mechanism).getAdapter().getItemCount());
    }

    @Test
    public void HM2_bannerTapsSwitchTabsOrOpenTheLink() throws Exception {
        home();
        // the stand-in's first banner links the courses tab, the second a page
        click(bannerPager().getChildAt(0));
        assertEquals(1, tab());
        click(bannerPager().getChildAt(1));
        assertTrue(args(next(UrlActivity.class)).getString("url").endsWith("/m/activity.jsp?activityId=1"));
    }

    @Test
    public void HM3_anotherCityReloadsTheLists() throws Exception {
        home();
        click(home.findViewById(R.id.txv_index_main_location));
        Intent picker = next(OtherActivity.class);
        assertEquals(CitySelectorFragment.class.getName(), fragmentOf(picker));
        // The picker is told the current city code, 350800, so it can mark the city already
        // chosen.
        assertEquals(350800, args(picker).getInt("curCityCode"));
        // The result carries only a city code and name, with no county fields.
        Intent result = new Intent().putExtra("city_county_entity", "{\"cityCode\":350200,\"cityName\":\"厦门\"}");
        shadowOf(index).receiveResult(picker, Activity.RESULT_OK, result);
        assertEquals("厦门", ((TextView) home.findViewById(R.id.txv_index_main_location)).getText().toString());
        NearAgencyAdapter agencies = (NearAgencyAdapter) list(R.id.recycler_view_index_main_nearby_mechanism).getAdapter();
        // The new city has two agencies, and either of the two names may come first, so the match
        // accepts both.
        waitFor(() -> agencies.getItemCount() == 2 && agencies.getItem(0).getTitle().matches("星空编程学院|小天鹅舞蹈工作室"));
    }

    @Test
    public void HM4_aCourseTypeChipFiltersTheCoursesTab() throws Exception {
        home();
        // The first chip switches to the courses tab and sets its type filter label; that tab then
        // lists only courses of that type.
        clickItem(list(R.id.recycler_view_course_option), 0);
        assertEquals(1, tab());
        View courses = page(index, 1).getView();
        assertEquals("艺术", ((TextView) courses.findViewById(R.id.txv_index_left)).getText().toString());
        waitFor(() -> shows(courses, "钢琴一对一") && shows(courses, "少儿创意美术（春季班）") && !shows(courses, "零基础游泳速成班"));
    }

    @Test
    public void HM5_sectionHeadersJumpToTheirTabs() throws Exception {
        home();
        // Each section header jumps to its own tab: the happy-learning image to page 2, selected
        // courses to page 1, nearby agencies to page 3.
        click(home.findViewById(R.id.imv_index_main_happy_learning));
        assertEquals(2, tab());
        click(home.findViewById(R.id.txv_index_main_wonderful_course_selection));
        assertEquals(1, tab());
        click(home.findViewById(R.id.txv_index_main_nearby_mechanism));
        assertEquals(3, tab());
    }

    @Test
    public void HM6_theAdOpensItsLink() throws Exception {
        home();
        click(home.findViewById(R.id.imv_index_main_advertisement));
        assertTrue(args(next(UrlActivity.class)).getString("url").endsWith("/m/activity.jsp?activityId=1"));
    }

    @Test
    public void HM7_messagesNeedTheLogin() throws Exception {
        home();
        // When logged out, both the messages icon and the custom-service icon open the login
        // screen; after login(1), the messages icon opens NewsActivity.
        click(home.findViewById(R.id.imv_index_main_info));
        next(LoginActivity.class);
        click(home.findViewById(R.id.imv_index_main_custom_service));
        next(LoginActivity.class);
        login(1);
        click(home.findViewById(R.id.imv_index_main_info));
        next(NewsActivity.class);
    }

    @Test
    public void HM10_theSearchBarOpensTheSearchWithTheCity() throws Exception {
        home();
        click(home.findViewById(R.id.txv_index_main_search));
        Intent search = next(SearchActivity.class);
        assertEquals(SearchFragment.class.getName(), fragmentOf(search));
        // The "json" extra is a CourseAgencyEntity carrying the current city, here code 350800 and
        // its name.
        CourseAgencyEntity city = GsonHelper.getInstance().fromJson(args(search).getString("json"), CourseAgencyEntity.class);
        assertEquals(Integer.valueOf(350800), city.getCityCode());
        assertEquals("龙岩", city.getCityName());
    }

    @Test
    public void HM11_coursesAndAgenciesOpenTheirDetails() throws Exception {
        home();
        clickItem(list(R.id.recycler_view_index_main_wonderful), 0);
        Intent course = next(CourseActivity.class);
        assertEquals(CourseDetailFragment.class.getName(), fragmentOf(course));
        // Only a positive id is required, so the test does not depend on which course or agency is
        // listed first.
        assertTrue(args(course).getInt("courseId") > 0);
        clickItem(list(R.id.recycler_view_index_main_nearby_mechanism), 0);
        Intent agency = next(AgencyActivity.class);
        assertEquals(AgencyDetailFragment.class.getName(), fragmentOf(agency));
        assertTrue(args(agency).getInt("agencyId") > 0);
    }
}
