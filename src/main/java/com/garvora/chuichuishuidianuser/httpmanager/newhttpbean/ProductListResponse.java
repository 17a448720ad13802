/*
 * Wraps one SearchProductBean page under the productList key, reached as
 * getProductList().getList().
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.SearchProductBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class ProductListResponse extends BaseResponse {
    private SearchProductBean productList;

    public SearchProductBean getProductList() {
        return productList;
    }
}
