/*
 * Drives the search screen from its opening bundle, which carries the city as json, through
 * keyword, history and hot-category searches to the course and agency result lists. Records are
 * written and read through SearchRecordDao, with type 0 for course searches and 1 for agency
 * searches. Each test checks the stored record, the json arguments handed to the result fragment,
 * or both. Result fragments are looked up with their class name as tag and waited for, because
 * they appear only after a search is submitted.
 */
package com.example.administrator.learningdrops.act.search;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.search.frg.SearchAgencyFragment;
import com.example.administrator.learningdrops.act.search.frg.SearchCourseFragment;
import com.example.administrator.learningdrops.act.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.db.SearchRecordDao;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Search as the home tab opens it, with the city of the home tab. */
@RunWith(ScreenRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest {
    /**
     * Set by open(); every helper below reads it, so open() must run first in each test.
     */
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        backend();
    }

    /**
     * Hosts SearchFragment in SearchActivity with the city json and returns once the hot-search
     * list shows its four entries, so each test starts from a loaded screen.
     */
    private void open() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("json", "{\"cityCode\":350800,\"cityName\":\"龙岩\"}");
        search = Robolectric.buildActivity(SearchActivity.class, host(SearchActivity.class, SearchFragment.class, bundle)).setup().get();
        waitFor(() -> list(R.id.recycler_view_hot_search).getAdapter().getItemCount() == 4);
    }

    private RecyclerView list(int id) {
        return search.findViewById(id);
    }

    /**
     * Waits until the fragment tagged with the type's class name exists and has a view, then
     * returns that view for text checks.
     */
    private View results(Class<?> type) throws Exception {
        waitFor(() -> fragment(type) != null && fragment(type).getView() != null);
        return fragment(type).getView();
    }

    private Fragment fragment(Class<?> type) {
        return search.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private void type(String keyword) {
        ((EditText) search.findViewById(R.id.edt_auto_search)).setText(keyword);
    }

    @Test
    public void SR1_aKeywordIsSavedAndSearched() throws Exception {
        open();
        click(search.findViewById(R.id.txv_search));
        // Submitting with an empty box only prompts for a keyword.
        waitFor(() -> shows(search, "请输入关键字"));
        type("美术");
        ((EditText) search.findViewById(R.id.edt_auto_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View courses = results(SearchCourseFragment.class);
        // The keyword is stored as a type 0 record, and the course fragment's json carries both it
        // and the city code from the opening bundle.
        waitFor(() -> SearchRecordDao.queryRecords(app(), 0, 0, 9, true).contains("美术"));
        CourseAgencyEntity params = GsonHelper.getInstance().fromJson(fragment(SearchCourseFragment.class).getArguments().getString("json"), CourseAgencyEntity.class);
        assertEquals("美术", params.getKeywork());
        assertEquals(Integer.valueOf(350800), params.getCityCode());
        waitFor(() -> shows(courses, "少儿创意美术（春季班）"));
    }

    @Test
    public void SR2_historyPerTypeSearchesAgain() throws Exception {
        // Records inserted before open() are what the history list shows on opening. The default
        // tab lists only the type 0 record, and the agency radio button swaps in type 1.
        SearchRecordDao.insertRecord(app(), "钢琴", 0);
        SearchRecordDao.insertRecord(app(), "游泳", 1);
        open();
        waitFor(() -> shows(search, "钢琴"));
        click(search.findViewById(R.id.radio_btn_mechanism));
        waitFor(() -> shows(search, "游泳") && !shows(search, "钢琴"));
        // Clicking a history row searches it again, here as an agency search.
        clickItem(list(R.id.recycler_view_history_record), 0);
        View agencies = results(SearchAgencyFragment.class);
        waitFor(() -> shows(agencies, "飞鱼游泳俱乐部"));
    }

    @Test
    public void SR3_clearingEmptiesOnlyTheCurrentType() throws Exception {
        SearchRecordDao.insertRecord(app(), "钢琴", 0);
        SearchRecordDao.insertRecord(app(), "游泳", 1);
        open();
        waitFor(() -> shows(search, "钢琴"));
        // Clearing on the default tab empties only the type 0 records; the type 1 record is still
        // stored.
        click(search.findViewById(R.id.txv_clean_history_record));
        waitFor(() -> list(R.id.recycler_view_history_record).getAdapter().getItemCount() == 0);
        assertTrue(SearchRecordDao.queryRecords(app(), 0, 0, 9, true).isEmpty());
        assertEquals("游泳", SearchRecordDao.queryRecords(app(), 1, 0, 9, true).get(0));
    }

    @Test
    public void SR4_aHotCategorySearchesByType() throws Exception {
        open();
        // Hot entry 1 searches by type code 02 with no keyword, and the results hold the two
        // expected courses but not the third.
        clickItem(list(R.id.recycler_view_hot_search), 1);
        View courses = results(SearchCourseFragment.class);
        CourseAgencyEntity params = GsonHelper.getInstance().fromJson(fragment(SearchCourseFragment.class).getArguments().getString("json"), CourseAgencyEntity.class);
        assertEquals("02", params.getTypeCode());
        assertNull(params.getKeywork());
        waitFor(() -> shows(courses, "零基础游泳速成班") && shows(courses, "青少年篮球训练营") && !shows(courses, "钢琴一对一"));
    }

    @Test
    public void SR5_courseResultsOpenAndFilterByCity() throws Exception {
        open();
        type("少儿");
        click(search.findViewById(R.id.txv_search));
        View courses = results(SearchCourseFragment.class);
        waitFor(() -> shows(courses, "少儿创意美术（春季班）") && !shows(courses, "少儿中国舞考级班"));
        // Clicking the first result opens CourseActivity.
        clickItem(courses.findViewById(R.id.recycler_view_course), 0);
        assertEquals(CourseActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The centre of the results header starts the city picker.
        click(courses.findViewById(R.id.rel_index_center));
        Intent picker = shadowOf(search).getNextStartedActivity();
        assertEquals(CitySelectorFragment.class.getName(), fragmentOf(picker));
        // Answering the picker with another city reloads the results for that city.
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city_county_entity", "{\"cityCode\":350200,\"cityName\":\"厦门\"}"));
        waitFor(() -> shows(courses, "少儿中国舞考级班") && !shows(courses, "少儿创意美术（春季班）"));
    }

    @Test
    public void SR6_agencyResultsOpenTheAgency() throws Exception {
        open();
        click(search.findViewById(R.id.radio_btn_mechanism));
        type("游泳");
        click(search.findViewById(R.id.txv_search));
        View agencies = results(SearchAgencyFragment.class);
        waitFor(() -> shows(agencies, "飞鱼游泳俱乐部") && !shows(agencies, "彩虹艺术培训中心"));
        // An agency search stores its keyword as a type 1 record.
        waitFor(() -> SearchRecordDao.queryRecords(app(), 1, 0, 9, true).contains("游泳"));
        clickItem(agencies.findViewById(R.id.recycler_view_agency), 0);
        Intent agency = shadowOf(search).getNextStartedActivity();
        assertEquals(AgencyActivity.class.getName(), agency.getComponent().getClassName());
        // The first result opens AgencyActivity with its agencyId, 2.
        assertEquals(2, args(agency).getInt("agencyId"));
    }
}
