/*
 * Holds the running application as a static context for code that has none of its own; getContext
 * returns null until onCreate has run.
 */
package com.solvitor.commonlib;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
