/*
 * Writes verbose logs under one fixed tag, and only when BuildConfig.IS_LOG is set.
 */
package com.solvitor.commonlib;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void v(String msg) {
        if (BuildConfig.IS_LOG) {
            Log.v(TAG, msg);
        }
    }
}
