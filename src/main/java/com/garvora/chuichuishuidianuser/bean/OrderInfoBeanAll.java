/*
 * Read-only. The order itself is an OrderBeans, so its status and type codes apply here. Shop id
 * and name sit beside it at this level.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * An order's detail: the order, its shop, its products and its gifts.
 */
public class OrderInfoBeanAll {
    private OrderBeans userOrder;
    private String shopId;
    private String shopName;
    private List<ProductList> product;
    /**
     * Gifts are kept apart from the product lines, one GiftList each.
     */
    private List<GiftList> giftList;

    public OrderBeans getUserOrder() {
        return userOrder;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ProductList> getProduct() {
        return product;
    }

    public List<GiftList> getGiftList() {
        return giftList;
    }
}
