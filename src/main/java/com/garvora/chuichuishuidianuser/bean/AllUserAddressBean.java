/*
 * Carries the total count and page size beside the rows of one page.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * One page of the user's addresses.
 */
public class AllUserAddressBean {
    private int count;
    private int pageSize;
    /**
     * Returned as stored, with no copy and no null guard.
     */
    private List<AddressList> list;

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<AddressList> getList() {
        return list;
    }
}
