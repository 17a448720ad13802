/*
 * Read-only user fields. The sex code is a string, so compare it as text.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * A user: sex "0" 男, "1" 女.
 */
public class UserInfoBean {
    private String id;
    private String name;
    private String mobile;
    private String photo;
    private String sex;
    /**
     * The area is a name, not an id.
     */
    private String areaName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getAreaName() {
        return areaName;
    }
}
