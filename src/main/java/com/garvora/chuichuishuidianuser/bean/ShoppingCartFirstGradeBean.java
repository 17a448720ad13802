/*
 * Top level of a shopping cart response: wraps one list of second-level cart entries, which is
 * null until set.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * 获取购物车列表 商家类型是1购物方式（本地自取）2购物方式（配送区域）
 *  一级bean
 */
public class ShoppingCartFirstGradeBean {
    List<ShoppingCartSecondGradeBean> data;

    public List<ShoppingCartSecondGradeBean> getData() {
        return data;
    }

    public void setData(List<ShoppingCartSecondGradeBean> data) {
        this.data = data;
    }
}
