/*
 * Response holding the shopping cart as a list of CarShopList entries in cartList, plus the
 * BaseResponse fields; the getter and setter share one list reference.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class ShopCartListResponse extends BaseResponse {
    private List<CarShopList> cartList;

    public List<CarShopList> getCartList() {
        return cartList;
    }

    public void setCartList(List<CarShopList> cartList) {
        this.cartList = cartList;
    }
}
