package com.study.daShop.httpdata.param;

/**
 * Moves the class info id to the region regionId.
 */
public class SwitchTeacherClassAreaParam {
    private final long id;
    private final long regionId;

    public SwitchTeacherClassAreaParam(long id, long regionId) {
        this.id = id;
        this.regionId = regionId;
    }
}
