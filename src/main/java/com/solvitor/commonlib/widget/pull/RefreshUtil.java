package com.solvitor.commonlib.widget.pull;

import android.widget.ProgressBar;

public class RefreshUtil {

    /**
     * Gives the layout its indicator: a spinner shown while a refresh or a load runs.
     */
    public static void init(TwinklingRefreshLayout layout) {
        layout.setIndicator(new ProgressBar(layout.getContext()));
    }
}
