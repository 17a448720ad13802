/*
 * Read-only order row. Pictures arrive both as the picList array and as six separate fields.
 * childrenOrder nests another NewOrderBean, so a chain can be walked until it yields null.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class NewOrderBean {
    private String id;
    private String orderNo;
    private String orderType;
    private String orderStatus;
    private String createTime;
    private String serviceName;
    private String productSum;
    private String actulPayPrice;
    private String masterTel;
    /**
     * The array is returned as stored, so a caller that changes it changes this bean.
     */
    private String[] picList;
    private String servicePic1;
    private String servicePic2;
    private String servicePic3;
    private String servicePic4;
    private String servicePic5;
    private String servicePic6;
    /**
     * Same type as the outer bean; any recursive read must stop at null.
     */
    private NewOrderBean childrenOrder;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProductSum() {
        return productSum;
    }

    public String getActulPayPrice() {
        return actulPayPrice;
    }

    public String getMasterTel() {
        return masterTel;
    }

    public String[] getPicList() {
        return picList;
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

    public NewOrderBean getChildrenOrder() {
        return childrenOrder;
    }
}
