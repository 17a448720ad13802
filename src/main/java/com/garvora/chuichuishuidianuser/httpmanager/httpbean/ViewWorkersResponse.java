/*
 * Adds a List of UserLocationBean under master to BaseResponse; the list is returned as stored, so
 * callers share it and must handle null before it is set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.UserLocationBean;

import java.util.List;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class ViewWorkersResponse extends BaseResponse {
    private List<UserLocationBean> master;

    public List<UserLocationBean> getMaster() {
        return master;
    }

    public void setMaster(List<UserLocationBean> master) {
        this.master = master;
    }
}
