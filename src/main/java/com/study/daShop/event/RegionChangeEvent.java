package com.study.daShop.event;

import com.study.daShop.httpdata.model.RegionModel;

import java.io.Serializable;
import java.util.List;

/**
 * The region tree, provinces at its top, as it is cached under "RegionChangeEvent".
 */
public class RegionChangeEvent implements Serializable {
    private final List<RegionModel> regionList;

    public RegionChangeEvent(List<RegionModel> regionList) {
        this.regionList = regionList;
    }

    public List<RegionModel> getRegionList() {
        return regionList;
    }
}
