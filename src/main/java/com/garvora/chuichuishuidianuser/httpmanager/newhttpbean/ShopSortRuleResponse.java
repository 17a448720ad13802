/*
 * Response listing the shop's sort options as SortRuleBean entries in orderBy, next to the
 * BaseResponse fields; the list passes through the accessors unchanged.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.SortRuleBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

/**
 * @desc 商店 排序规则
 */
public class ShopSortRuleResponse extends BaseResponse {
    private List<SortRuleBean> orderBy;

    public List<SortRuleBean> getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(List<SortRuleBean> orderBy) {
        this.orderBy = orderBy;
    }
}
