/*
 * A coupon from the server plus a selected flag, which UsableCouponAdapter sets and reads while
 * matching coupons by id.
 */
package com.study.daShop.httpdata.model;

import java.io.Serializable;

public class CouponModel implements Serializable {
    private long id;
    private String name;
    private double amount;
    /**
     * 1 when chosen.
     */
    private int selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
