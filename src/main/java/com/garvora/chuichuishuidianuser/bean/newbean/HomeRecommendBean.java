/*
 * Wraps one list of HomeRecommendItemBean entries; the list stays null until setList is called.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import java.util.List;

public class HomeRecommendBean {

    private List<HomeRecommendItemBean> list;

    public List<HomeRecommendItemBean> getList() {
        return list;
    }

    public void setList(List<HomeRecommendItemBean> list) {
        this.list = list;
    }
}
