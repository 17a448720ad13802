/*
 * A label and value pair for one sort rule, both strings and read only.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class SortRuleBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
