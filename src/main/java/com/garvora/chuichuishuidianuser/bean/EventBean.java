/*
 * Wraps one list of evaluations, returned as stored.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

public class EventBean {
    private List<EventListBean> list;

    public List<EventListBean> getList() {
        return list;
    }
}
