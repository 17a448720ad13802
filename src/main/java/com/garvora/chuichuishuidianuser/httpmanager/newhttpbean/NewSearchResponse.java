/*
 * Response carrying one SearchProductBean as product, beside the BaseResponse fields; unlike the
 * list responses here, it holds a single object, which is null until set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.SearchProductBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class NewSearchResponse extends BaseResponse{
    private SearchProductBean product;

    public SearchProductBean getProduct() {
        return product;
    }

    public void setProduct(SearchProductBean product) {
        this.product = product;
    }
}
