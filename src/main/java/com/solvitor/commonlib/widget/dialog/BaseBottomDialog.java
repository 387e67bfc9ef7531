/*
 * Shows the dialog as a full-width strip along the bottom of the screen.
 */
package com.solvitor.commonlib.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseBottomDialog extends BaseCenterDialog {

    @Override
    public void onStart() {
        // Runs first because the base onStart sets centre gravity, which the following lines
        // override.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
