/*
 * An immutable id and name pair, Serializable so that AppUserUtil can store it through SPUtils.
 */
package com.study.daShop.httpdata.model;

import java.io.Serializable;

public class AreaLocationModel implements Serializable {
    private final String id;
    private final String name;

    public AreaLocationModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
