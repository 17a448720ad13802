/*
 * Extends BaseResponse with orderList, which is a single MyServiceListItemBean rather than a
 * collection; getter and setter pass that reference through unchanged, null by default.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.MyServiceListItemBean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class MyServiceListResponse extends BaseResponse {
    private MyServiceListItemBean orderList;

    public MyServiceListItemBean getOrderList() {
        return orderList;
    }

    public void setOrderList(MyServiceListItemBean orderList) {
        this.orderList = orderList;
    }
}
