/*
 * Groups one shop's cart items under its id, name and phone. Each nested type is also
 * Serializable, so an instance serializes whole.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shop's part of the cart.
 */
public class CarListBean implements Serializable {
    private String shopId;
    private String shopName;
    private String userTel;
    /**
     * This shop's items only, returned as stored without a copy.
     */
    private List<CarShopList> cartList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUserTel() {
        return userTel;
    }

    public List<CarShopList> getCartList() {
        return cartList;
    }
}
