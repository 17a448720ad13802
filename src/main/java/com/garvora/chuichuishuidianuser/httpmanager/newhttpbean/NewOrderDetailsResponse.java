/*
 * Maps an order detail reply. orderDetail groups a UserOrderBean with the order's fields, a
 * childOrderId and two separate ProductBean lists, product and childrenProduct. All values,
 * including prices, dates and counts, arrive as strings and must be parsed before any arithmetic.
 * A key missing from the reply reads back as null.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class NewOrderDetailsResponse extends BaseResponse {
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    /**
     * product and childrenProduct share the ProductBean type but are filled from separate keys, so
     * one can be null or empty while the other is not.
     */
    public static class OrderDetailBean {
        private UserOrderBean userOrder;
        private String childOrderId;
        private List<ProductBean> product;
        private List<ProductBean> childrenProduct;

        public UserOrderBean getUserOrder() {
            return userOrder;
        }

        public String getChildOrderId() {
            return childOrderId;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public List<ProductBean> getChildrenProduct() {
            return childrenProduct;
        }
    }

    /**
     * Only getters exist; Gson sets the private fields by reflection from keys with the same
     * names, so renaming a field here breaks its match with the JSON key.
     */
    public static class UserOrderBean {
        private String orderNo;
        private String orderStatus;
        private String serviceName;
        private String createDate;
        private String serviceTime;
        /**
         * Prices stay in their text form, so "12.50" keeps its trailing zero for display but must
         * be parsed before any sum.
         */
        private String orderPrice;
        private String actulPayPrice;
        private String couponPrice;
        private String consigneeAddress;
        private String orderRemark;
        private String masterName;
        private String masterTel;
        /**
         * masterGrade and achieveNum are strings too, so a numeric display needs parsing and a
         * fallback for null.
         */
        private String masterGrade;
        private String achieveNum;
        /**
         * The childrenOrder fields are separate from orderNo and orderStatus and are null when the
         * reply has none.
         */
        private String childrenOrderNo;
        private String childrenOrderStatus;
        private String childrenOrderMoney;
        /**
         * The six picture slots are fixed fields rather than a list, so a reader must check each
         * one for null or empty text.
         */
        private String servicePic1;
        private String servicePic2;
        private String servicePic3;
        private String servicePic4;
        private String servicePic5;
        private String servicePic6;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getActulPayPrice() {
            return actulPayPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getMasterName() {
            return masterName;
        }

        public String getMasterTel() {
            return masterTel;
        }

        public String getMasterGrade() {
            return masterGrade;
        }

        public String getAchieveNum() {
            return achieveNum;
        }

        public String getChildrenOrderNo() {
            return childrenOrderNo;
        }

        public String getChildrenOrderStatus() {
            return childrenOrderStatus;
        }

        public String getChildrenOrderMoney() {
            return childrenOrderMoney;
        }

        public String getServicePic1() {
            return servicePic1;
        }

        public String getServicePic2() {
            return servicePic2;
        }

        public String getServicePic3() {
            return servicePic3;
        }

        public String getServicePic4() {
            return servicePic4;
        }

        public String getServicePic5() {
            return servicePic5;
        }

        public String getServicePic6() {
            return servicePic6;
        }
    }

    /**
     * One product line whose values are all strings. A line total needs both salePrice and
     * productNum parsed; for example, "2.50" and "3" give 7.50.
     */
    public static class ProductBean {
        private String productName;
        private String productPic;
        private String attributeValue;
        private String salePrice;
        private String productNum;

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getProductNum() {
            return productNum;
        }
    }
}
