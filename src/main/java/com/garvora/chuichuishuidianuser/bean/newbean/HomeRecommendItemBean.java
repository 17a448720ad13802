package com.garvora.chuichuishuidianuser.bean.newbean;

public class HomeRecommendItemBean {
    private String id;
    private String productName;
    private String productPic;
    private String productGrade;
    private String saleNum;
    private String minPrice;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductGrade() {
        return productGrade;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
