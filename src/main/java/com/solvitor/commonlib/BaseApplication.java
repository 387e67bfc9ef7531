package com.solvitor.commonlib;

import android.app.Application;
import android.content.Context;

/**
 * Gives the library's utilities (toasts, preferences) the application Context.
 */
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
