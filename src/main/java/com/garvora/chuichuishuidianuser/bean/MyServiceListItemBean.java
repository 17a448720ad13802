/*
 * Pairs the total count and page size with the rows of one page. Each row is a nested ItemBean,
 * read-only like its wrapper.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * One page of the user's service orders.
 */
public class MyServiceListItemBean {
    private int count;
    private int pageSize;
    private List<ItemBean> list;

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * One service order row: status, name, first picture, address split into region and detail,
     * time, distance and urgent fee.
     */
    public static class ItemBean {
        private String id;
        /**
         * A status code kept as text, so compare it as a string.
         */
        private String orderStatus;
        private String serviceName;
        private String servicePic1;
        /**
         * The region and detail parts stay separate; a full address needs both.
         */
        private String regionAddress;
        private String detailAddress;
        private String serviceTime;
        private String distance;
        /**
         * The fee is a string like distance; parse it before any sum.
         */
        private String urgentMoney;

        public String getId() {
            return id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServicePic1() {
            return servicePic1;
        }

        public String getRegionAddress() {
            return regionAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getUrgentMoney() {
            return urgentMoney;
        }
    }
}
