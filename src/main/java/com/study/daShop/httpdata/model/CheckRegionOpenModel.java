package com.study.daShop.httpdata.model;

/**
 * Whether a region is open, with its public name and how far it is to opening (openThreshold, a
 * percentage).
 */
public class CheckRegionOpenModel {
    private boolean open;
    private RegionRsp regionRsp;

    public boolean isOpen() {
        return open;
    }

    public RegionRsp getRegionRsp() {
        return regionRsp;
    }

    public static class RegionRsp {
        public String name;
        public float openThreshold;
    }
}
