/*
 * Holds the three text sections of a product's detail for the local self-pickup shopping mode:
 * purchase notes, usage rules and other notes. Each is a plain string with a getter and setter,
 * and nothing is checked, so an unset section stays null.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * 获取贸易商产品详情  1 购物方式（本地自取 ）
 */

public class ProductDetailType1Bean {
    /**
     * productRound1 : 购买须知
     * productRound2 : 使用规则
     * productRound3 : 其他
     */
    private String productRound1;//购买须知
    private String productRound2;//使用规则
    private String productRound3;//其他

    public String getProductRound1() {
        return productRound1;
    }

    public void setProductRound1(String productRound1) {
        this.productRound1 = productRound1;
    }

    public String getProductRound2() {
        return productRound2;
    }

    public void setProductRound2(String productRound2) {
        this.productRound2 = productRound2;
    }

    public String getProductRound3() {
        return productRound3;
    }

    public void setProductRound3(String productRound3) {
        this.productRound3 = productRound3;
    }
}
