package com.study.daShop.httpdata.model;

/**
 * The data of an answer that carries none.
 */
public class NoneModel {
}
