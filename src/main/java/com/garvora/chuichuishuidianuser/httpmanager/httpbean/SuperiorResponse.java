/*
 * Extends BaseResponse with a SuperiorShopBeans object stored in shop; the accessors read and
 * replace that reference without copying or validation.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.SuperiorShopBeans;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class SuperiorResponse extends BaseResponse {
    private SuperiorShopBeans shop;

    public SuperiorShopBeans getShop() {
        return shop;
    }

    public void setShop(SuperiorShopBeans shop) {
        this.shop = shop;
    }
}
