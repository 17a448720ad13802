/*
 * Extends BaseResponse with one OrderListBeans object in data; the getter returns the stored
 * reference, and nothing guards against null before it is set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.OrderListBeans;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class OrderResponse extends BaseResponse {
    private OrderListBeans data;

    public OrderListBeans getData() {
        return data;
    }

    public void setData(OrderListBeans data) {
        this.data = data;
    }
}
