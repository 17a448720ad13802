/*
 * Extends BaseResponse with a list of UrgentMoneyBean entries; neither accessor copies the list,
 * so caller and response share it.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.UrgentMoneyBean;

import java.util.List;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class GetUrgentMoneyResponse extends BaseResponse {
    /**
     * Null when never set, which callers must tell apart from an empty list before iterating.
     */
    private List<UrgentMoneyBean> urgentMoneyDetails;

    public List<UrgentMoneyBean> getUrgentMoneyDetails() {
        return urgentMoneyDetails;
    }

    public void setUrgentMoneyDetails(List<UrgentMoneyBean> urgentMoneyDetails) {
        this.urgentMoneyDetails = urgentMoneyDetails;
    }
}
