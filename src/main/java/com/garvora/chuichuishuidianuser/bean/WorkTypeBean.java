package com.garvora.chuichuishuidianuser.bean;

/**
 * A kind of service work: its code and its name.
 */
public class WorkTypeBean {
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
