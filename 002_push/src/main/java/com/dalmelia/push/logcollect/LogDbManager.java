/*
 * Serialises access to the logs table through one instance whose public methods are synchronized.
 * Each method opens the database, runs one statement or query, and closes it again.
 * ConnectionQueue reads a batch keyed by row id with getLogs and removes those ids with deleteLogs
 * after upload, while replaceLog adds each new event. Errors are printed and turned into a neutral
 * result: nothing stored, a count of 0, an empty map or false.
 */
package com.dalmelia.push.logcollect;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class LogDbManager {
    private static volatile LogDbManager instance;

    private LogDbHelper dbHelper;

    public static LogDbManager getInstance(){
        if (null == instance){
            synchronized (LogDbManager.class){
                if (null == instance){
                    instance = new LogDbManager();
                }
            }
        }
        return instance;
    }

    private LogDbManager(){
        if (null == dbHelper){
            dbHelper = LogDbHelper.getInstance();
        }
    }
    Object databaseLock = new Object();
    private SQLiteDatabase getReadableDatabase(){
        synchronized (databaseLock){
            return dbHelper.getReadableDatabase();
        }
    }

    private SQLiteDatabase getWritableDatabase(){
        synchronized (databaseLock){
            return dbHelper.getWritableDatabase();
        }
    }

    public synchronized void replaceLog(String data){
        // With only data given, the autoincrement id is new each time, so each call adds a row
        // rather than replacing one.
        String sql = "REPLACE INTO logs(data) VALUES (?)";
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.execSQL(sql, new Object[]{data});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public synchronized int getLogCount(){
        int count = 0;
        String sql = "SELECT COUNT(1) FROM logs";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = getReadableDatabase();
            cursor = db.rawQuery(sql,null);
            // An empty table still yields one row, holding 0.
            if (cursor.moveToFirst()){
                count = cursor.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }

        return count;
    }

    public synchronized Map<String, String> getLogs(int limit){
        Map<String, String> datas = new HashMap<String, String>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        // There is no ORDER BY, so SQLite decides which rows make up a batch.
        String sql = "SELECT * FROM logs LIMIT ?";

        try{
            db = getReadableDatabase();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(limit)});
            cursor.getCount();

            while (cursor.moveToNext()){
                // Keys are row ids as strings and values the stored JSON text; the HashMap does
                // not keep row order.
                datas.put(cursor.getString(cursor.getColumnIndex(LogDbHelper.FIELD_ID)),cursor.getString(cursor.getColumnIndex(LogDbHelper.FIELD_DATA)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
            if (db != null){
                db.close();
            }
        }
        return datas;
    }

    public synchronized boolean deleteLogs(String[] ids){
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // E.g. ids {"3","5"} give the clause id in ('3','5').
            String sql = LogDbHelper.FIELD_ID + " in " + getDeleteSql(ids);
            int result = db.delete(LogDbHelper.TABLE_LOGS, sql,null);
            // True when at least one row was removed.
            return result != 0;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (db != null){
                db.close();
            }
        }
        return false;
    }

    private String getDeleteSql(String[] ids){
        StringBuilder builder = new StringBuilder();

        builder.append("(");
        for (int i=0; i<ids.length; i++){
            if (i != 0){builder.append(",");}
            // Ids are separated by commas, and each one is wrapped in single quotes.
            builder.append("'").append(ids[i]).append("'");
        }
        builder.append(")");

        return  builder.toString();
    }
}
