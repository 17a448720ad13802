package com.garvora.chuichuishuidianuser.enumclass;

/**
 * 首页RecyclerView 不同的item
 *
 */

public enum HomePageAdapterEnum {
    /**
     * Row types of the home page RecyclerView, one per kind of item.
     */
    Layout_Banner,//轮播图
    Layout_Classification,//首页五个分类
    Layout_Advertise,//广告栏位
    Layout_Infomation,//资讯
    Layout_Package,//捎管健康包
    Layout_BarginPriceProduct,//省心五项
    Layout_Recommend//推荐店铺

}
