/*
 * Adds a List of CarListBean in data to BaseResponse; the getter returns the stored list itself,
 * so a caller's changes to it show up here too.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.CarListBean;

import java.util.List;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class CarListResponse extends BaseResponse {
    private List<CarListBean> data;

    public List<CarListBean> getData() {
        return data;
    }

    public void setData(List<CarListBean> data) {
        this.data = data;
    }
}
