package com.garvora.chuichuishuidianuser.bean;

/**
 * 购物车 二级bean
 */
public class ShoppingCartSecondGradeBean {
}
