/*
 * All fields have getters and no setters, and no constructor here assigns them.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * One saved address; isDefault "1" marks the default one.
 */
public class AddressList {
    private String id;
    private String consigneeName;
    private String consigneeTel;
    private String regionAddress;
    private String detailAddress;
    /**
     * This is a string, so a check for the default must compare text rather than test a boolean.
     */
    private String isDefault;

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

    public String getIsDefault() {
        return isDefault;
    }
}
