/*
 * Extends BaseResponse with one OrderInfoBeanAll in orderDetail; the class name starts in lower
 * case, so references must spell it orderInfoResponse exactly.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.OrderInfoBeanAll;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class orderInfoResponse extends BaseResponse {


    private OrderInfoBeanAll orderDetail;


    public OrderInfoBeanAll getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderInfoBeanAll orderDetail) {
        this.orderDetail = orderDetail;
    }

}
