/*
 * Read-only brand id and name, the same shape as BrandBean.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class NewBrandBean {
    private String id;
    private String brandName;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }
}
