/*
 * Carries a list of regions to whoever handles the change; the list is kept as given, not copied.
 */
package com.study.daShop.event;

import com.study.daShop.httpdata.model.RegionModel;

import java.io.Serializable;
import java.util.List;

public class RegionChangeEvent implements Serializable {
    private final List<RegionModel> regionList;

    public RegionChangeEvent(List<RegionModel> regionList) {
        this.regionList = regionList;
    }

    public List<RegionModel> getRegionList() {
        return regionList;
    }
}
