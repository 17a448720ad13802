/*
 * Response holding the home page's top-level category list in kindList, alongside the inherited
 * BaseResponse fields. The getter returns the stored list as it is, or null if it was never set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

/**
 * @desc 首页所有的（主分类）分类接口
 */
public class HomeAllKindResponse extends BaseResponse {
    private List<ClassifyItemBean> kindList;

    public List<ClassifyItemBean> getKindList() {
        return kindList;
    }

    public void setKindList(List<ClassifyItemBean> kindList) {
        this.kindList = kindList;
    }

}
