/*
 * Read-only. The three pictures are separate fields rather than a list. Each entry in
 * attributesList carries its own price and stock, held apart from minPrice.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * A shop product: name, lowest price, sales, detail HTML, three pictures and its attributes.
 */
public class ProductDetailbean {
    private String productName;
    private String minPrice;
    private String saleNum;
    private String productDetail;
    /**
     * Pictures one to three are separate strings, so callers that need a list must gather them.
     */
    private String productRound1;
    private String productRound2;
    private String productRound3;
    /**
     * Returned as stored, with no copy.
     */
    private List<AttributesList> attributesList;

    public String getProductName() {
        return productName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public String getProductRound1() {
        return productRound1;
    }

    public String getProductRound2() {
        return productRound2;
    }

    public String getProductRound3() {
        return productRound3;
    }

    public List<AttributesList> getAttributesList() {
        return attributesList;
    }
}
