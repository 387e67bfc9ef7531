/*
 * Stand-in for com.bigkoo.pickerview (the options picker), which no registry serves: the members
 * this app calls, written for it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called on submit with the chosen index of each column, -1 for an empty column.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
