/*
 * Holds the rush-order fee details: a flag, the fee and a description. All three are strings, so
 * callers must parse the flag and the amount themselves.
 */
package com.garvora.chuichuishuidianuser.bean;

public class UrgentMoneyBean {

    /**
     * isUrgent : 0
     * urgentMoney : 获取加急费
     * remarks : 加急费说明描述
     */

    private String isUrgent;
    private String urgentMoney;
    private String remarks;

    public String getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getUrgentMoney() {
        return urgentMoney;
    }

    public void setUrgentMoney(String urgentMoney) {
        this.urgentMoney = urgentMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
