/*
 * One page of shops with the total count and page size.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

public class SuperiorShopBeans {
    private int count;
    private int pageSize;
    private List<SuperiorShopBean> list;

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SuperiorShopBean> getList() {
        return list;
    }
}
