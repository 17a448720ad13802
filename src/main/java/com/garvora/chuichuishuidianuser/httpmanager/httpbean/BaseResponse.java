package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

/**
 * Every answer carries success and msg. The rest is filled only by the calls that answer it:
 * orderNo / payOrderNo of a new order, totalTransportPrice of an order, cartPrice / cartSum of
 * the cart.
 */
public class BaseResponse {
    private boolean success;
    private String msg;
    private String orderNo;
    private String payOrderNo;
    private String totalTransportPrice;
    private String cartPrice;
    private int cartSum;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getTotalTransportPrice() {
        return totalTransportPrice;
    }

    public String getCartPrice() {
        return cartPrice;
    }

    public int getCartSum() {
        return cartSum;
    }
}
