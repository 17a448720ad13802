/*
 * Holds a NewProductDetailsBean from the newbean package in product on top of BaseResponse; set
 * and get pass the reference straight through.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.NewProductDetailsBean;

public class NewProductDetailsResponse extends BaseResponse {
    private NewProductDetailsBean product;

    public NewProductDetailsBean getProduct() {
        return product;
    }

    public void setProduct(NewProductDetailsBean product) {
        this.product = product;
    }


}
