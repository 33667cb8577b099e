/*
 * Exercises the member's collection screen for courses, agencies and activities, logged in as user
 * 1. Each test first collects an item by posting to the backend, then opens the collection screen
 * on the matching tab and waits for the item title. Uncollecting is confirmed through a snackbar
 * action, and remaining() then asks the backend how many collected items of that type are left.
 */
package com.example.administrator.learningdrops.act.collect;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.shawbeframe.core.BundleKeys;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ScreenRunner.class)
public class CollectJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with the backend ready and user 1 logged in.
        backend();
        login(1, 0, "13800000001");
    }

    /** Collects an item as its detail screen does (tag 4), then opens the collection screen on its tab. */
    private MyCollectionActivity collected(int type, int collectId, int tab, String title) throws Exception {
        // The item is collected on the backend before the screen opens, so the first load already
        // contains it.
        post(4, new JSONObject().put("collectId", collectId).put("userId", 1).put("type", type));
        Bundle bundle = new Bundle();
        bundle.putInt("collection_type", tab);
        MyCollectionActivity a = open(MyCollectionActivity.class, (Class<?>) null, bundle);
        // Polls until the title view exists and shows the expected item, which proves the chosen
        // tab loaded that item; for example type 2, id 1 on tab 0 shows the spring art course.
        waitFor(() -> a.findViewById(R.id.txv_title) != null && title.equals(text(a, R.id.txv_title)));
        return a;
    }

    private int remaining(int type) throws Exception {
        // Counts the entries of the returned list array for user 1 and one type; 0 means nothing
        // of that type is still collected.
        return post(28, new JSONObject().put("userId", 1).put("type", type)).getJSONArray("list").length();
    }

    @Test
    public void CL1_collectedCoursesOpenTheCourse() throws Exception {
        MyCollectionActivity a = collected(2, 1, 0, "少儿创意美术（春季班）");
        // The click goes to the title's grandparent, the row container that carries the
        // open-course handler.
        click((View) a.findViewById(R.id.txv_title).getParent().getParent());
        Intent intent = next(a);
        assertEquals(CourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CourseDetailFragment.class.getName(), intent.getStringExtra(BundleKeys.getKeyName(1)));
        assertEquals(1, args(intent).getInt("courseId"));
    }

    @Test
    public void CL2_collectedAgenciesCanBeUncollected() throws Exception {
        MyCollectionActivity a = collected(1, 1, 1, "彩虹艺术培训中心");
        click(a, R.id.txv_cancel_collection);
        assertEquals("你确定取消该机构收藏?", snackbar(a));
        clickSnackbarAction(a);
        waitFor(() -> "已取消收藏".equals(snackbar(a)));
        // Cancelling the single collected agency must leave none of type 1 on the backend.
        assertEquals(0, remaining(1));
    }

    @Test
    public void CL3_collectedActivitiesCanBeUncollected() throws Exception {
        MyCollectionActivity a = collected(3, 1, 2, "冠豸山亲子徒步");
        click(a, R.id.txv_cancel_collection);
        assertEquals("您确定要取消收藏?", snackbar(a));
        clickSnackbarAction(a);
        // For activities the result arrives as a toast, while agencies report it in a snackbar.
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals(0, remaining(3));
    }
}
