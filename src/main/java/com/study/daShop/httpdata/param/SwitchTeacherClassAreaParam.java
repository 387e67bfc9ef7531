/*
 * Request body for switching a class area; Gson writes both private fields as JSON.
 */
package com.study.daShop.httpdata.param;

public class SwitchTeacherClassAreaParam {
    private final long id;
    private final long regionId;

    public SwitchTeacherClassAreaParam(long id, long regionId) {
        this.id = id;
        this.regionId = regionId;
    }
}
