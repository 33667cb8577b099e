/*
 * Tests the courses (page 1), activities (page 2) and agencies (page 3) tabs of the index. The
 * 3000dp-tall screen qualifier lets long lists lay out more rows at once as child views. open()
 * taps a bottom item and waits for a known row and for the centre label to show the city from the
 * location fix. pick() plays a filter picker, checking which fragment it opens and the current
 * value it receives, then answers with JSON. openItem() taps the first row and checks the detail
 * Intent. Filters apply one after another, so a later city pick keeps the earlier type filter.
 */
package com.example.administrator.learningdrops.act.index;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.index.adapter.IndexCourseAdapter;
import com.example.administrator.learningdrops.act.search.SearchActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.act.travel.PlatformActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The courses, activities and agencies tabs: lists after the location fix, their filters and sort. */
@RunWith(ScreenRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class IndexTabsTest {
    /**
     * A city result with a code and name but no county, reused by every city pick.
     */
    private static final String XIAMEN = "{\"cityCode\":350200,\"cityName\":\"厦门\"}";
    private IndexActivity index;
    private View tab;

    @Before
    public void setUp() throws Exception {
        backend();
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 1;
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * item is the bottom-bar view id, page is the pager index, and shown is a row title expected
     * once the tab's list loads in the fixed city.
     */
    private void open(int item, int page, String shown) throws Exception {
        click(index.findViewById(item));
        tab = page(index, page).getView();
        waitFor(() -> shows(tab, shown) && "龙岩".equals(label(R.id.txv_index_center)));
    }

    private String label(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps a filter header, checks the picker it opens, answers it. */
    private void pick(int header, Class<?> picker, String key, int value, String extra, String json) {
        click(tab.findViewById(header));
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(picker.getName(), fragmentOf(intent));
        assertEquals(value, args(intent).getInt(key));
        shadowOf(index).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra(extra, json));
    }

    /**
     * Taps the first row of the list and asserts the started Intent's class and that its id extra
     * under key is positive.
     */
    private void openItem(int list, Class<?> detail, String key) {
        clickItem(tab.findViewById(list), 0);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertTrue(args(intent).getInt(key) > 0);
    }

    @Test
    public void CT1_coursesListRefreshesAndOpens() throws Exception {
        open(R.id.item_index_curriculum, 1, "零基础游泳速成班");
        // A course from another city is absent, which shows the list is filtered by the located
        // city.
        assertFalse(shows(tab, "Scratch 图形化编程"));
        SmartRefreshLayout refresh = tab.findViewById(R.id.smart_refresh_layout_index_curriculum);
        pull(refresh, true);
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
        openItem(R.id.recycler_view_curriculum_selection, CourseActivity.class, "courseId");
        click(tab.findViewById(R.id.imv_inc_head_right));
        assertEquals(SearchActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void CT2_coursesFilterByTypeAndCityAndSortByPrice() throws Exception {
        open(R.id.item_index_curriculum, 1, "零基础游泳速成班");
        Spinner sort = tab.findViewById(R.id.spinner_index_right);
        sort.setSelection(2);
        shows(tab, "");
        IndexCourseAdapter courses = (IndexCourseAdapter) ((RecyclerView) tab.findViewById(R.id.recycler_view_curriculum_selection)).getAdapter();
        // Waits for the expected cheapest course to head the list, then checks selling prices are
        // non-decreasing across every loaded item, parsed as doubles.
        waitFor(() -> "青少年篮球训练营".equals(courses.getItem(0).getTitle()));
        for (int i = 1; i < courses.getDataSize(); i++) {
            assertTrue(Double.parseDouble(courses.getItem(i - 1).getSellingPrice()) <= Double.parseDouble(courses.getItem(i).getSellingPrice()));
        }
        // After the type pick, the left label shows the chosen type and courses of other types
        // drop out of the list.
        pick(R.id.rel_index_left, ClassificationFragment.class, "type", 1, "specialty_entity", "{\"typeCode\":\"02\",\"typeName\":\"体育\"}");
        assertEquals("体育", label(R.id.txv_index_left));
        waitFor(() -> shows(tab, "零基础游泳速成班") && !shows(tab, "钢琴一对一"));
        // The city picker still receives 350800; answering with the other city removes courses of
        // the first city while the type filter stays in place.
        pick(R.id.rel_index_center, CitySelectorFragment.class, "curCityCode", 350800, "city_county_entity", XIAMEN);
        waitFor(() -> "厦门".equals(label(R.id.txv_index_center)) && !shows(tab, "零基础游泳速成班"));
    }

    @Test
    public void AT1_activitiesListOpensTheActivity() throws Exception {
        open(R.id.item_index_activity, 2, "冠豸山亲子徒步");
        assertFalse(shows(tab, "厦门科技馆探索日"));
        // Activity rows open PlatformActivity and pass a positive activityId.
        openItem(R.id.recycler_view_index_activity, PlatformActivity.class, "activityId");
    }

    @Test
    public void AT2_activitiesFilterByTypeAndCity() throws Exception {
        open(R.id.item_index_activity, 2, "冠豸山亲子徒步");
        // Type 21 is the value the activities tab passes to its classification picker; the reply
        // narrows the list to the chosen activity type.
        pick(R.id.rel_index_left, ClassificationFragment.class, "type", 21, "specialty_entity", "{\"typeCode\":\"12\",\"typeName\":\"研学游\"}");
        waitFor(() -> shows(tab, "古田会址研学一日游") && !shows(tab, "冠豸山亲子徒步"));
        pick(R.id.rel_index_center, CitySelectorFragment.class, "curCityCode", 350800, "city_county_entity", XIAMEN);
        waitFor(() -> shows(tab, "厦门科技馆探索日") && !shows(tab, "古田会址研学一日游"));
    }

    @Test
    public void AG1_agenciesListOpensTheAgency() throws Exception {
        open(R.id.item_index_mechanism, 3, "飞鱼游泳俱乐部");
        assertFalse(shows(tab, "星空编程学院"));
        openItem(R.id.recycler_view_index_mechanism, AgencyActivity.class, "agencyId");
    }

    @Test
    public void AG2_agenciesFilterByTypeAndCity() throws Exception {
        open(R.id.item_index_mechanism, 3, "飞鱼游泳俱乐部");
        // The agencies tab's sort spinner starts on the expected top-rated label before any filter
        // is applied.
        assertEquals("评分最高", ((TextView) ((Spinner) tab.findViewById(R.id.spinner_index_right)).getSelectedView()).getText().toString());
        pick(R.id.rel_index_left, ClassificationFragment.class, "type", 1, "specialty_entity", "{\"typeCode\":\"02\",\"typeName\":\"体育\"}");
        waitFor(() -> shows(tab, "飞鱼游泳俱乐部") && !shows(tab, "彩虹艺术培训中心"));
        pick(R.id.rel_index_center, CitySelectorFragment.class, "curCityCode", 350800, "city_county_entity", XIAMEN);
        // The city pick must both update the centre label and drop the first city's agency, so the
        // wait checks both.
        waitFor(() -> "厦门".equals(label(R.id.txv_index_center)) && !shows(tab, "飞鱼游泳俱乐部"));
    }
}
