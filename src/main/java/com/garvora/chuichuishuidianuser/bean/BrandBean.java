/*
 * Read-only brand id and display name, with no setters.
 */
package com.garvora.chuichuishuidianuser.bean;

public class BrandBean {
    private String id;
    private String brandName;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }
}
