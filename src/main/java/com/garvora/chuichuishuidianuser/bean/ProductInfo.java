/*
 * Read-only product entry: id, name, picture, lowest price and sales count, all strings.
 */
package com.garvora.chuichuishuidianuser.bean;

public class ProductInfo {
    private String id;
    private String productName;
    private String productPic;
    private String minPrice;
    private String saleNum;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }
}
