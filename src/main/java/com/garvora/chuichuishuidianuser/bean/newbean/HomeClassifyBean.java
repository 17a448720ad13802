/*
 * Wraps a single list of ClassifyItemBean entries, returned as the same reference and null until
 * setList is called.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import java.util.List;

public class HomeClassifyBean {

   private List<ClassifyItemBean> list;

    public List<ClassifyItemBean> getList() {
        return list;
    }

    public void setList(List<ClassifyItemBean> list) {
        this.list = list;
    }
}
