/*
 * Read-only id and name of a product kind.
 */
package com.garvora.chuichuishuidianuser.bean;

public class KindBean {
    private String id;
    private String kindName;

    public String getId() {
        return id;
    }

    public String getKindName() {
        return kindName;
    }
}
