/*
 * Read-only order record: every field has a getter and none has a setter. Prices, counts and times
 * are strings. Status and type are codes compared as text, so "3" must match as a string, not as
 * 3. The shop comes nested in CcsdShop.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * One product order. orderType "2" is a points order; orderStatus 1 待付款 2 已取消 3 待发货
 * 4 待收货 5 待评价 6 已完成 7 代下单.
 */
public class OrderBeans {
    private String id;
    private String orderNo;
    private String orderStatus;
    private String orderType;
    private String createDate;
    /**
     * orderPrice and actulPayPrice are two separate amounts, and nothing here relates them.
     */
    private String orderPrice;
    private String actulPayPrice;
    private String productSum;
    private CcsdShop ccsdShop;
    private String consigneeName;
    private String consigneeTel;
    private String consigneeAddress;
    /**
     * The transport price is also a string, held apart from both order amounts.
     */
    private String transportPrice;
    private String refuseRemark;
    /**
     * Times are kept as text; nothing here parses them.
     */
    private String payTime;
    private String deliverTime;
    private String orderRemark;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getActulPayPrice() {
        return actulPayPrice;
    }

    public String getProductSum() {
        return productSum;
    }

    public CcsdShop getCcsdShop() {
        return ccsdShop;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeTel() {
        return consigneeTel;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getRefuseRemark() {
        return refuseRemark;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    /**
     * The order's shop, reduced to its name and picture.
     */
    public static class CcsdShop {
        private String shopName;
        private String shopPic;

        public String getShopName() {
            return shopName;
        }

        public String getShopPic() {
            return shopPic;
        }
    }
}
