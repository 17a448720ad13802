/*
 * Response for second-level categories: a list of ShopSecondDivideBean under kindList.
 * HomeAllKindResponse uses the same field name for its ClassifyItemBean list, so the two differ
 * only in element type.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.ShopSecondDivideBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

/**
 * @desc 二级分类
 */
public class ShopSecondDivideResponse extends BaseResponse {
    private List<ShopSecondDivideBean> kindList;

    public List<ShopSecondDivideBean> getKindList() {
        return kindList;
    }

    public void setKindList(List<ShopSecondDivideBean> kindList) {
        this.kindList = kindList;
    }
}
