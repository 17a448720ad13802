/*
 * One page of points records with the total count and page number, all read-only.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

public class JifenDetailUpBean {
    private int count;
    private int pageNo;
    private List<JifenDetailBean> list;

    public int getCount() {
        return count;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<JifenDetailBean> getList() {
        return list;
    }
}
