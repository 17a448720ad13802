/*
 * Read-only order line. It keeps both a product picture and an attribute picture, and holds price
 * and quantity as strings.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * One product line of an order.
 */
public class ProductList {
    private String id;
    private String productId;
    private String productName;
    private String productPic;
    private String attributePic;
    private String attributeValue;
    /**
     * Price and quantity are both text, so a line total needs both parsed.
     */
    private String productPrice;
    private String productNum;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getAttributePic() {
        return attributePic;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductNum() {
        return productNum;
    }
}
