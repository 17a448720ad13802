/*
 * One page of product orders with the total count and page size.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

public class OrderListBeans {
    private int count;
    private int pageSize;
    private List<OrderBeans> list;

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<OrderBeans> getList() {
        return list;
    }
}
