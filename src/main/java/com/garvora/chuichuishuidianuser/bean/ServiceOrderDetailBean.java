/*
 * The same address fields as AddressList without isDefault, all read-only strings.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * The user's default delivery address.
 */
public class ServiceOrderDetailBean {
    private String id;
    private String consigneeName;
    private String consigneeTel;
    private String regionAddress;
    private String detailAddress;

    public String getId() {
        return id;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeTel() {
        return consigneeTel;
    }

    public String getRegionAddress() {
        return regionAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
