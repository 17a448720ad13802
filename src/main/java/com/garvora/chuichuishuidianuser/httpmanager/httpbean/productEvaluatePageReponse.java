/*
 * Holds the productList of ProductList entries beside BaseResponse's success and msg.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.ProductList;

import java.util.List;

public class productEvaluatePageReponse extends BaseResponse {
    private List<ProductList> productList;

    public List<ProductList> getProductList() {
        return productList;
    }
}
