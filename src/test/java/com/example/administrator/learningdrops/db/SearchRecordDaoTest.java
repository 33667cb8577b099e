/*
 * Checks SearchRecordDao's search history in one Robolectric test. It clears types 0 and 1,
 * inserts keywords with short pauses between them, reads each type back, and deletes one type to
 * show that the other type is untouched.
 */
package com.example.administrator.learningdrops.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchRecordDaoTest {

    @Test
    public void keepsEachTypesHistoryNewestFirstWithoutDuplicates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The database stays open across tests in this JVM: start from an empty history.
        SearchRecordDao.deleteRecord(context, 0);
        SearchRecordDao.deleteRecord(context, 1);
        SearchRecordDao.insertRecord(context, "钢琴", 0);
        // The 5 ms pauses make each insert happen at a later moment than the one before, and the
        // expected newest-first order relies on that.
        Thread.sleep(5);
        SearchRecordDao.insertRecord(context, "舞蹈", 0);
        Thread.sleep(5);
        SearchRecordDao.insertRecord(context, "美术学校", 1);
        Thread.sleep(5);
        // Searching a keyword again moves it to the top instead of adding a second row.
        SearchRecordDao.insertRecord(context, "钢琴", 0);
        // An empty keyword is not stored: the type 0 list below still holds just two entries.
        SearchRecordDao.insertRecord(context, "", 0);

        assertEquals(Arrays.asList("钢琴", "舞蹈"), SearchRecordDao.queryRecords(context, 0, null, 9, true));
        // A third argument of 1 drops the newest row, so only 舞蹈 is left, while null gives the
        // full list.
        assertEquals(Arrays.asList("舞蹈"), SearchRecordDao.queryRecords(context, 0, 1, 9, true));
        assertEquals(Arrays.asList("美术学校"), SearchRecordDao.queryRecords(context, 1, null, 9, true));

        // deleteRecord returns the number of rows removed: two, because the repeated 钢琴 was kept
        // as a single row.
        assertEquals(Integer.valueOf(2), SearchRecordDao.deleteRecord(context, 0));
        assertEquals(0, SearchRecordDao.queryRecords(context, 0, null, 9, true).size());
        // Type 1 keeps its one entry, so a delete only touches the type it is given.
        assertEquals(1, SearchRecordDao.queryRecords(context, 1, null, 9, true).size());
    }
}
