package com.garvora.chuichuishuidianuser.bean;

import java.io.Serializable;

/**
 * One attribute (specification) of a product with its own price, stock and picture. guige is set
 * on the client to the chosen specification label.
 */
public class AttributesList implements Serializable {
    private String id;
    private String attributeName;
    private String attributeValue;
    private String attributePic;
    private String salePrice;
    private String stockNum;
    private String saleNum;
    private String productName;
    private String guige;

    public String getId() {
        return id;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getAttributePic() {
        return attributePic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getProductName() {
        return productName;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }
}
