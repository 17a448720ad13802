/*
 * Models a service-order detail reply made of BaseResponse's fields plus one nested
 * ServiceOrderBean. That bean holds the order, its address and coordinates, six picture slots,
 * urgency data and the assigned master. Every value in the nested bean is a String, so numbers,
 * coordinates and yes/no flags must be converted by whoever reads them. The outer object only
 * stores and returns the nested bean; nothing here validates its fields or links them to one
 * another.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class ServiceOrderDetailsResponse extends BaseResponse {
    /**
     * Null until setServiceOrder runs; readers must check it before calling any ServiceOrderBean
     * getter, or they get a NullPointerException.
     */
    private ServiceOrderBean serviceOrder;

    public ServiceOrderBean getServiceOrder() {
        return serviceOrder;
    }

    public void setServiceOrder(ServiceOrderBean serviceOrder) {
        this.serviceOrder = serviceOrder;
    }

    /**
     * Declared as an inner (non-static) class, so creating one with new needs an enclosing
     * ServiceOrderDetailsResponse instance, as in response.new ServiceOrderBean(). Each of its 28
     * fields has one getter and one setter that pass the value through unchanged.
     */
    public class ServiceOrderBean{

        /**
         * All 28 fields share one String declaration, so each starts as null; a field added here
         * also needs its own getter and setter written by hand.
         */
        private String id,masterGrade,createDate,updateDate,orderNumber,serviceType,servicePic1,servicePic2,
        servicePic3,servicePic4,servicePic5,servicePic6,serviceRemark,consigneeLat,consigneeLng,
        consigneeId,regionAddress,detailAddress,consigneeAddress,isUrgent,urgentMoney,serviceTime,orderStatus,
        serviceName,masterId,masterName,masterMobile,isAssign;

        public String getMasterGrade() {
            return masterGrade;
        }

        public void setMasterGrade(String masterGrade) {
            this.masterGrade = masterGrade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * The six picture slots are independent; if only servicePic1 and servicePic2 are set,
         * servicePic3 through servicePic6 stay null, and there is no slot for a seventh.
         */
        public String getServicePic1() {
            return servicePic1;
        }

        public void setServicePic1(String servicePic1) {
            this.servicePic1 = servicePic1;
        }

        public String getServicePic2() {
            return servicePic2;
        }

        public void setServicePic2(String servicePic2) {
            this.servicePic2 = servicePic2;
        }

        public String getServicePic3() {
            return servicePic3;
        }

        public void setServicePic3(String servicePic3) {
            this.servicePic3 = servicePic3;
        }

        public String getServicePic4() {
            return servicePic4;
        }

        public void setServicePic4(String servicePic4) {
            this.servicePic4 = servicePic4;
        }

        public String getServicePic5() {
            return servicePic5;
        }

        public void setServicePic5(String servicePic5) {
            this.servicePic5 = servicePic5;
        }

        public String getServicePic6() {
            return servicePic6;
        }

        public void setServicePic6(String servicePic6) {
            this.servicePic6 = servicePic6;
        }

        public String getServiceRemark() {
            return serviceRemark;
        }

        public void setServiceRemark(String serviceRemark) {
            this.serviceRemark = serviceRemark;
        }

        /**
         * Latitude arrives as text: Double.parseDouble(getConsigneeLat()) turns "31.23" into 31.23
         * but throws NullPointerException on null and NumberFormatException on non-numeric text.
         */
        public String getConsigneeLat() {
            return consigneeLat;
        }

        public void setConsigneeLat(String consigneeLat) {
            this.consigneeLat = consigneeLat;
        }

        /**
         * Same conversion rule as consigneeLat; read the two together, since one without the other
         * gives no usable point.
         */
        public String getConsigneeLng() {
            return consigneeLng;
        }

        public void setConsigneeLng(String consigneeLng) {
            this.consigneeLng = consigneeLng;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getRegionAddress() {
            return regionAddress;
        }

        public void setRegionAddress(String regionAddress) {
            this.regionAddress = regionAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        /**
         * A String, not a boolean, so compare it with equals against the expected value rather
         * than testing it directly.
         */
        public String getIsUrgent() {
            return isUrgent;
        }

        public void setIsUrgent(String isUrgent) {
            this.isUrgent = isUrgent;
        }

        /**
         * Also text; parse it, for example with new BigDecimal, before adding it to other amounts,
         * and handle null if it was never set.
         */
        public String getUrgentMoney() {
            return urgentMoney;
        }

        public void setUrgentMoney(String urgentMoney) {
            this.urgentMoney = urgentMoney;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getMasterId() {
            return masterId;
        }

        public void setMasterId(String masterId) {
            this.masterId = masterId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        /**
         * Status is kept as a String; a switch on it must use string cases and check for null
         * first, since switching on a null String throws NullPointerException.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Like isUrgent, a String flag that needs an equals comparison; null means it was never
         * set.
         */
        public String getIsAssign() {
            return isAssign;
        }

        public void setIsAssign(String isAssign) {
            this.isAssign = isAssign;
        }

        public String getMasterMobile() {
            return masterMobile;
        }

        public void setMasterMobile(String masterMobile) {
            this.masterMobile = masterMobile;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
