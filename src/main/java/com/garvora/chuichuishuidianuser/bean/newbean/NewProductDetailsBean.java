/*
 * Read-only product detail. isCollection is a string flag, so compare it as text.
 * relevantProductList holds more beans of this same type, so related products reuse these fields.
 * Pictures sit in three separate fields.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import java.util.List;

public class NewProductDetailsBean {
    private String id;
    private String productName;
    private String productRound1;
    private String productRound2;
    private String productRound3;
    private String saleNum;
    private String minPrice;
    private String isCollection;
    private String productDetail;
    /**
     * The nested beans have their own lists, so recursive reads must stop at null or empty.
     */
    private List<NewProductDetailsBean> relevantProductList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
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

    public String getSaleNum() {
        return saleNum;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public List<NewProductDetailsBean> getRelevantProductList() {
        return relevantProductList;
    }
}
