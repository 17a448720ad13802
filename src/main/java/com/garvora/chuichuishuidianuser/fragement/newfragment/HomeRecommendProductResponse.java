/*
 * Response body for the recommended-products request; isSuccess() comes from BaseResponse, and
 * productList holds the items that HomeFragment turns into its last section.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class HomeRecommendProductResponse extends BaseResponse {
    /**
     * May be null; HomeFragment checks for null and empty before using it.
     */
    private List<HomeRecommendItemBean> productList;

    public List<HomeRecommendItemBean> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeRecommendItemBean> productList) {
        this.productList = productList;
    }
}
