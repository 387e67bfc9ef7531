/*
 * An address as the server returns it; id is a boxed Long and may be null.
 */
package com.study.daShop.httpdata.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    private Long id;
    private String address;

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
