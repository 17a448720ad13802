/*
 * Holds the product attribute behind a cart item: name, chosen value, picture, price, sales, stock
 * and shop. Most fields have setters so the client can fill them in. Every amount is kept as a
 * String, so callers parse before doing any arithmetic.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.io.Serializable;

/**
 * The product attribute a cart item refers to.
 */
public class CcsdProductAttributeBean implements Serializable {
    /**
     * Read-only here: no setter exists, so it keeps whatever value the instance was filled with.
     */
    private String productId;
    private String productName;
    private String attributeValue;
    private String attributePic;
    private String salePrice;
    private String saleNum;
    private String stockNum;
    private String shopName;
    /**
     * Text like the other amounts; any arithmetic on it must parse it first and write the result
     * back through setAddNum.
     */
    private String addNum;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getAttributePic() {
        return attributePic;
    }

    public void setAttributePic(String attributePic) {
        this.attributePic = attributePic;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    /**
     * Stock has a getter but no setter, so client edits to price or sales never change it.
     */
    public String getStockNum() {
        return stockNum;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddNum() {
        return addNum;
    }

    public void setAddNum(String addNum) {
        this.addNum = addNum;
    }
}
