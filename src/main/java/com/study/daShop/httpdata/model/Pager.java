/*
 * One page of server results: its items and the total number of pages.
 */
package com.study.daShop.httpdata.model;

import java.util.List;

public class Pager<T> {
    private int totalPageNo;
    private List<T> array;

    public int getTotalPageNo() {
        return totalPageNo;
    }

    public List<T> getArray() {
        return array;
    }
}
