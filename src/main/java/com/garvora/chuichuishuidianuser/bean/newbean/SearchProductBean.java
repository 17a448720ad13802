/*
 * One page of product results; a missing count or pageSize reads 0, and a missing list reads null.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import java.util.List;

public class SearchProductBean {
    private int count;
    private int pageSize;
    private List<ProductItemBean> list;

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ProductItemBean> getList() {
        return list;
    }
}
