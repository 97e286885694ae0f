/*
 * Gives this device a stable id. init reads it from SharedPreferences or, on first use, creates
 * one and stores it, then keeps it in a static field for later calls. Because init is
 * synchronized, concurrent first calls still create only one id.
 */
package com.dalmelia.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This device's id: made once, then kept in SharedPreferences.
 */
public class OpenUDIDManager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String KEY_OPEN_UDID = "openudid";

    private static String openUDID;

    public static synchronized void init(Context context) {
        if (openUDID != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        openUDID = prefs.getString(KEY_OPEN_UDID, null);
        if (openUDID == null) {
            // A UUID's 36 characters minus its 4 dashes leave 32 hex digits.
            openUDID = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_OPEN_UDID, openUDID).commit();
        }
    }

    /**
     * Null until init has run.
     */
    public static String getOpenUDID() {
        return openUDID;
    }

    public static String getOpenUDID(Context context) {
        init(context);
        return openUDID;
    }
}
