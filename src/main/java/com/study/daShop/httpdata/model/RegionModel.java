/*
 * A region from the server, with its sub-regions in children, forming a tree; children holds
 * whatever the server sent and may be null.
 */
package com.study.daShop.httpdata.model;

import java.io.Serializable;
import java.util.List;

public class RegionModel implements Serializable {
    private long id;
    private String name;
    private String adCode;
    private List<RegionModel> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<RegionModel> getChildren() {
        return children;
    }
}
