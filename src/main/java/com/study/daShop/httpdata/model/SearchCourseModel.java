/*
 * A course's name and price, the two fields a course row shows.
 */
package com.study.daShop.httpdata.model;

public class SearchCourseModel {
    private String courseName;
    private double price;

    public String getCourseName() {
        return courseName;
    }

    public double getPrice() {
        return price;
    }
}
