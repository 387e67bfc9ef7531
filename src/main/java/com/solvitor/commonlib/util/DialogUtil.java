/*
 * Shows a two-button confirmation dialog and reports which button was pressed to a listener.
 */
package com.solvitor.commonlib.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {

    /**
     * A confirm with 确定 and 取消, calling clickSubmit or clickCancel.
     */
    public static void showDefault(Activity activity, String msg, DialogListener listener) {
        // Closing the dialog any other way, such as with the back button, calls neither listener
        // method.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.clickSubmit())
                .setNegativeButton("取消", (dialog, which) -> listener.clickCancel())
                .show();
    }

    public interface DialogListener {
        void clickSubmit();

        void clickCancel();
    }
}
