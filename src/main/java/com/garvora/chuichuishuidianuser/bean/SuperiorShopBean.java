/*
 * Read-only shop row: id, name, picture, phone, area name and distance, all strings.
 */
package com.garvora.chuichuishuidianuser.bean;

public class SuperiorShopBean {
    private String id;
    private String shopName;
    private String shopPic;
    private String userTel;
    private String areaName;
    private String distance;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDistance() {
        return distance;
    }
}
