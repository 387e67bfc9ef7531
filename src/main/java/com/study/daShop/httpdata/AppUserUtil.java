/*
 * Lazily created singleton that saves and reads the chosen city through SPUtils under one key.
 */
package com.study.daShop.httpdata;

import com.study.daShop.httpdata.model.AreaLocationModel;
import com.solvitor.commonlib.util.SPUtils;

public class AppUserUtil {
    private static final String CITY_DATA = "cityData";
    private static AppUserUtil instance;

    public static synchronized AppUserUtil getInstance() {
        if (instance == null) {
            instance = new AppUserUtil();
        }
        return instance;
    }

    public AreaLocationModel getCityData() {
        // Null when no city has been saved or when the saved value can no longer be read.
        return (AreaLocationModel) SPUtils.readObject(CITY_DATA);
    }

    public void setCityData(AreaLocationModel cityData) {
        SPUtils.saveObject(CITY_DATA, cityData);
    }
}
