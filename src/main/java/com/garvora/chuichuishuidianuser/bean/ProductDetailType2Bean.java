/*
 * Unlike ProductDetailbean, every field here has a setter. Price and sales stay strings, so
 * callers format or parse them themselves.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * 获取贸易商产品详情 2 名称、价格、销量
 */
public class ProductDetailType2Bean {
    private String productName;
    /**
     * The lowest price is held as text.
     */
    private String minPrice;
    private String saleNum;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }
}
