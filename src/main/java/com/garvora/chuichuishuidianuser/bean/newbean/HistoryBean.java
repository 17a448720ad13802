/*
 * A mutable holder of a single name string.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class HistoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
