package com.study.daShop.adapter.data;

/**
 * One line of assets/city.csv, "region code,name", and its position in the file.
 */
public class SelectCityModel {
    private final String code;
    private final String name;
    private final int position;

    public SelectCityModel(String line, int position) {
        String[] parts = line.split(",");
        this.code = parts[0];
        this.name = parts[1];
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
