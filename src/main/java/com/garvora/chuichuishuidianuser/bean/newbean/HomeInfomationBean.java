/*
 * Wraps one list of NewInfomationBean entries; getList returns the stored reference, which is null
 * until setList runs.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewInfomationBean;

import java.util.List;

public class HomeInfomationBean {


    private List<NewInfomationBean> list;

    public List<NewInfomationBean> getList() {
        return list;
    }

    public void setList(List<NewInfomationBean> list) {
        this.list = list;
    }
}
