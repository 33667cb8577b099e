/*
 * Wraps SQLiteOpenHelper for the database that DbHelperHolder names learning.db at version 1; when
 * the file is first created it runs SearchRecordDao's two create-table statements, agency first,
 * then course.
 */
package com.example.administrator.learningdrops.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LearningDbHelper extends SQLiteOpenHelper {
    public LearningDbHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both statements use if not exists, so running them again leaves existing tables
        // untouched.
        sqLiteDatabase.execSQL(SearchRecordDao.createAgencyTableSql());
        sqLiteDatabase.execSQL(SearchRecordDao.createCourseTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
