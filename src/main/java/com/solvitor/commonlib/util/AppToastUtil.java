/*
 * Shows a short toast through the application context, so callers need no activity of their own.
 */
package com.solvitor.commonlib.util;

import android.widget.Toast;

import com.solvitor.commonlib.BaseApplication;

public class AppToastUtil {

    public static void toast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
