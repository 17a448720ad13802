package com.garvora.chuichuishuidianuser.bean.newbean;

/**
 * A recommended product on the home page: the same fields as a product list item.
 */
public class HomeRecommendItemBean extends ProductItemBean {
}
