/*
 * Stores recent search strings in a course table and an agency table, each with an autoincrement
 * id, an integer time and a unique info text. Each public method gets the shared helper from
 * DbHelperHolder, calls acquire before opening the database and release after, and closes it only
 * if canClose then returns true. tableName maps both record types and column ids to SQL names, and
 * the two create methods supply LearningDbHelper.onCreate.
 */
package com.example.administrator.learningdrops.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录最近的搜索数据
 */

public class SearchRecordDao {
    /*记录类型，对应的表*/
    private interface RecordType {
        /**
         * 0 and 1 serve both as record types and as keys in tableName's switch.
         */
        int COURSE_RECORD = 0;
        int AGENCY_RECORD = 1;
    }

    /*表中的字段*/
    private interface TableField {
        /**
         * Numbered from 2 so they never equal a record type in tableName's switch; a clash would
         * be a duplicate case label and would not compile.
         */
        int ID = 2;
        int INFO = 3;
        int TIME = 4;
    }

    /**
     * 删除记录
     * @param mCtx 上下文
     * @param recordType 记录类型，即是机构还是班级
     * @return 删除的条数
     */
    public static Integer deleteRecord(Context mCtx, int recordType) {
        // Stays null if the database is not open, so callers must allow a null result.
        Integer deleteCount = null;
        LearningDbHelper helper = DbHelperHolder.getHelper(mCtx);
        if(helper != null) {
            // Counting before opening means that while another acquirer has not released, canClose
            // stays false and the shared database stays open.
            DbHelperHolder.acquire();
            SQLiteDatabase db = helper.getWritableDatabase();
            if(db.isOpen()) {
                // recordType 0 means the course table and any other value the agency table; a null
                // where clause deletes every row and returns how many were removed.
                deleteCount = db.delete(recordType == 0 ? tableName(RecordType.COURSE_RECORD) : tableName(RecordType.AGENCY_RECORD), null, null);
            }
            DbHelperHolder.release();
            if(DbHelperHolder.canClose()) {
                db.close();
            }
        }
        return deleteCount;
    }

    /**
     * 创建班级的表
     * @return 语句
     */
    public static String createCourseTableSql() {
        StringBuilder table = new StringBuilder();
        // The unique info column is what lets insertRecord's replace overwrite an existing search
        // instead of adding a second row with the same text.
        table.append("create table if not exists ")
                .append(tableName(RecordType.COURSE_RECORD))
                .append("(")
                .append(tableName(TableField.ID))
                .append(" integer primary key autoincrement,")
                .append(tableName(TableField.TIME))
                .append(" integer,")
                .append(tableName(TableField.INFO))
                .append(" varchar(50) unique)");
        return table.toString();
    }

    /*获取表名以及字段*/
    private static String tableName(int type) {
        // Any number other than 0 to 4 matches no case and returns the empty initial name.
        String name = "";
        switch (type) {
            case RecordType.AGENCY_RECORD:
                name = "search_record_agency_table";
                break;
            case RecordType.COURSE_RECORD:
                name = "search_record_course_table";
                break;
            case TableField.INFO:
                name = "search_record_info";
                break;
            case TableField.ID:
                name = "search_record_id";
                break;
            case TableField.TIME:
                name = "search_record_time";
        }
        return name;
    }

    /**
     * 查询班级或是机构记录
     * @param mCtx 上下文
     * @param recordType 是哪个记录
     * @param start 开始下标，为即时查询的下标
     * @param count 记录条数
     * @param desc true为降序，false为升序,或是null
     * @return 搜索记录
     */
    public static List<String> queryRecords(Context mCtx, int recordType,Integer start, Integer count, Boolean desc) {
        List<String> records = new ArrayList<>();
        LearningDbHelper helper = DbHelperHolder.getHelper(mCtx);
        if(helper != null) {
            DbHelperHolder.acquire();
            SQLiteDatabase db = helper.getReadableDatabase();
            if(db.isOpen()) {
                // null means no ORDER BY; true gives search_record_time desc, newest first, and
                // false gives asc.
                String order = desc == null ? null : tableName(TableField.TIME) + (desc ? " desc": " asc");
                String limit = null;
                // SQLite reads the LIMIT as offset,count: start 5 with count 10 gives 5,10; start
                // 5 alone gives 5,14; count 10 alone gives 0,10; both null gives no limit.
                if(start != null || count != null) {
                    if(start != null && count != null) {
                        limit = start + "," + count;
                    } else {
                        if(start != null) {
                            limit = start + "," + (start + 9);
                        } else {
                            limit = "0," + count;
                        }
                    }
                }
                Cursor cursor = db.query(recordType == 0 ? tableName(RecordType.COURSE_RECORD) : tableName(RecordType.AGENCY_RECORD), null, null, null, null, null, order, limit);
                if(cursor != null) {
                    while (cursor.moveToNext()) {
                        // Only the info column is kept, in cursor order; no rows or a database
                        // that is not open leave the list empty, never null.
                        records.add(cursor.getString(cursor.getColumnIndex(tableName(TableField.INFO))));
                    }
                    cursor.close();
                }
            }
            DbHelperHolder.release();
            if(DbHelperHolder.canClose()) {
                db.close();
            }
        }
        return records;
    }

    /**
     * 创建机构表
     * @return 语句
     */
    public static String createAgencyTableSql() {
        StringBuilder table = new StringBuilder();
        // Same columns as the course table; only the table name differs.
        table.append("create table if not exists ")
                .append(tableName(RecordType.AGENCY_RECORD))
                .append("(")
                .append(tableName(TableField.ID))
                .append(" integer primary key autoincrement,")
                .append(tableName(TableField.TIME))
                .append(" integer,")
                .append(tableName(TableField.INFO))
                .append(" varchar(50) unique)");
        return table.toString();
    }

    /**
     * 将最近搜索信息插入数据库中，覆盖原有数据,并插入时间
     * @param recordType 类别为是机构还是班级
     * @param info 记录
     */
    public static void insertRecord(Context mCtx,String info,int recordType) {
        // Only info that passes StringUtils.isNotEmpty is stored; otherwise no database is opened.
        if(StringUtils.isNotEmpty(info)) {
            LearningDbHelper helper = DbHelperHolder.getHelper(mCtx);
            if(helper != null) {
                DbHelperHolder.acquire();
                SQLiteDatabase db = helper.getWritableDatabase();
                if(db.isOpen()) {
                    db.beginTransaction();
                    ContentValues cv = new ContentValues();
                    cv.put(tableName(TableField.INFO), info);
                    cv.put(tableName(TableField.TIME), TimeUtils.currentTimeMillis());
                    // Because info is unique, saving text that is already stored removes the old
                    // row and inserts a new one with a fresh id and the current time, which
                    // queryRecords sorts on.
                    db.replace(recordType == 0 ? tableName(RecordType.COURSE_RECORD) : tableName(RecordType.AGENCY_RECORD), null, cv);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    LogHelper.getInstance().debug(SearchRecordDao.class.getName(), "info:" + info + "recordType:" + recordType);
                }
                DbHelperHolder.release();
                if(DbHelperHolder.canClose()) {
                    db.close();
                }
            }
        }
    }
}
