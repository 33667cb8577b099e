/*
 * Opens the city and category pickers in OtherActivity with one int argument each, lets them load,
 * then clicks rows by position. It reads back the RESULT_OK json the picker finishes with. The
 * city picker returns a CitySelectorEntity under city_county_entity, and the category picker
 * returns a ClassificationGridEntity under specialty_entity. Row 0 stands for a whole group: the
 * city with no county, all categories with no code, or the parent category itself.
 */
package com.example.administrator.learningdrops.act.selector;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The city and category pickers, hosted in OtherActivity as the lists open them for a result. */
@RunWith(ScreenRunner.class)
public class SelectorTest {
    private OtherActivity picker;

    @Before
    public void setUp() throws Exception {
        backend();
    }

    /**
     * Puts the single int argument under key and builds the host activity through setup(). Every
     * test calls this first, since the other helpers read picker.
     */
    private void open(Class<?> fragment, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        picker = Robolectric.buildActivity(OtherActivity.class, host(OtherActivity.class, fragment, bundle)).setup().get();
    }

    private RecyclerView list(int id) {
        return picker.findViewById(id);
    }

    /**
     * Valid only after a click has ended the pick: asserts the picker is finishing with RESULT_OK,
     * then parses the extra's json into the given type.
     */
    private <T> T result(String extra, Class<T> type) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return GsonHelper.getInstance().fromJson(shadowOf(picker).getResultIntent().getStringExtra(extra), type);
    }

    @Test
    public void SH5_aCountyOfTheCurrentCityIsPicked() throws Exception {
        open(CitySelectorFragment.class, "curCityCode", 350200);
        waitFor(() -> list(R.id.recycler_view_city).getAdapter().getItemCount() == 3);
        // the current city is selected and its counties listed after "全部"
        assertTrue(shows(picker, "思明区") && shows(picker, "湖里区") && !shows(picker, "新罗区"));
        // Clicking this county row finishes at once with both the city and the county filled in.
        clickItem(list(R.id.recycler_view_county), 1);
        CitySelectorEntity city = result("city_county_entity", CitySelectorEntity.class);
        assertEquals(Integer.valueOf(350200), city.getCityCode());
        assertEquals("厦门", city.getCityName());
        assertEquals(Integer.valueOf(350203), city.getCountyCode());
        assertEquals("思明区", city.getCountyName());
    }

    @Test
    public void SH5_allOfAnotherCityHasNoCounty() throws Exception {
        // With curCityCode -1 the county list first shows 新罗区; clicking city row 2 swaps in that
        // city's counties.
        open(CitySelectorFragment.class, "curCityCode", -1);
        waitFor(() -> shows(picker, "新罗区"));
        clickItem(list(R.id.recycler_view_city), 2);
        waitFor(() -> shows(picker, "鼓楼区"));
        // County row 0 returns the city with a null county code.
        clickItem(list(R.id.recycler_view_county), 0);
        CitySelectorEntity city = result("city_county_entity", CitySelectorEntity.class);
        assertEquals("福州", city.getCityName());
        assertNull(city.getCountyCode());
    }

    @Test
    public void SH5_aSubcategoryIsPicked() throws Exception {
        open(ClassificationFragment.class, "type", 1);
        // Five top categories load first. The grid fills only after a top row is clicked, and grid
        // row 1 returns the subcategory's own code and name.
        waitFor(() -> list(R.id.recycler_view_classification).getAdapter().getItemCount() == 5);
        clickItem(list(R.id.recycler_view_classification), 1);
        waitFor(() -> shows(picker, "美术"));
        clickItem(list(R.id.recycler_view_classification_grid), 1);
        ClassificationGridEntity type = result("specialty_entity", ClassificationGridEntity.class);
        assertEquals("0101", type.getTypeCode());
        assertEquals("美术", type.getTypeName());
    }

    @Test
    public void SH5_activityTypesAndTheirWhole() throws Exception {
        // Type 21 loads a different top list, shown by 户外拓展 being present and 艺术 absent.
        open(ClassificationFragment.class, "type", 21);
        waitFor(() -> shows(picker, "户外拓展") && !shows(picker, "艺术"));
        clickItem(list(R.id.recycler_view_classification), 1);
        waitFor(() -> shows(picker, "亲子徒步"));
        // the grid's first cell, "全部", is the whole group
        clickItem(list(R.id.recycler_view_classification_grid), 0);
        ClassificationGridEntity type = result("specialty_entity", ClassificationGridEntity.class);
        assertEquals("11", type.getTypeCode());
        assertEquals("户外拓展", type.getTypeName());
    }

    @Test
    public void SH5_wholeClearsTheCategory() throws Exception {
        open(ClassificationFragment.class, "type", 1);
        waitFor(() -> list(R.id.recycler_view_classification).getAdapter().getItemCount() == 5);
        // Top row 0 finishes at once without a grid, returning the name 全部 and a null code.
        clickItem(list(R.id.recycler_view_classification), 0);
        ClassificationGridEntity type = result("specialty_entity", ClassificationGridEntity.class);
        assertEquals("全部", type.getTypeName());
        assertNull(type.getTypeCode());
    }
}
