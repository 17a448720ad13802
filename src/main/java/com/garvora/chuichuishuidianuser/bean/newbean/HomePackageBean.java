/*
 * Wraps one list of PackageItemBean entries, returned as the same reference and null until set.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import java.util.List;

public class HomePackageBean {

    private List<PackageItemBean> list;

    public List<PackageItemBean> getList() {
        return list;
    }

    public void setList(List<PackageItemBean> list) {
        this.list = list;
    }
}
