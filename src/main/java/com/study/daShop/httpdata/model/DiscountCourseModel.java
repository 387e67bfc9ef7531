package com.study.daShop.httpdata.model;

/**
 * A course of a discount activity; its row shows what a searched course's row shows.
 */
public class DiscountCourseModel extends SearchCourseModel {
}
