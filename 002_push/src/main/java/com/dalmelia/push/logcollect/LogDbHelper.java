package com.dalmelia.push.logcollect;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalmelia.push.client.DalmeliaPushManager;

/**
 * The single open helper for the log table. It is built with DalmeliaPushManager.context, which must
 * be set before first use.
 */
public class LogDbHelper extends SQLiteOpenHelper {

    private static volatile LogDbHelper instance;

    private LogDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static LogDbHelper getInstance() {
        if (null == instance) {
            synchronized (LogDbHelper.class) {
                if (null == instance) {
                    instance = new LogDbHelper(DalmeliaPushManager.context);
                }
            }
        }

        return instance;
    }

    // When you need to change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "ioyouyun_sdk_db";

    public static final String TABLE_LOGS = "logs";

    public static final String FIELD_ID = "id";
    public static final String FIELD_DATA = "data";


    /**
     * AUTOINCREMENT keeps ids from being reused after deletes, so deleting by uploaded ids cannot
     * remove newer rows.
     */
    public static final String LOGS_TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_LOGS + " (" +
                    FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    FIELD_DATA + " TEXT NOT NULL);";

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(LOGS_TABLE_CREATE);
        }catch (SQLException e){
            e.printStackTrace();
        }

    }

    /**
     * No upgrade steps exist, so raising DATABASE_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
