package com.garvora.chuichuishuidianuser.bean;

/**
 * One option of a bottom wheel: the code sent and the name shown.
 */
public class TypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
