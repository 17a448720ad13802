/*
 * Holds a ProductDetailbean in product alongside BaseResponse's fields, a type distinct from the
 * NewProductDetailsBean used by NewProductDetailsResponse.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.ProductDetailbean;

public class ProductDetailResponse extends BaseResponse {
    private ProductDetailbean product;

    public ProductDetailbean getProduct() {
        return product;
    }

    public void setProduct(ProductDetailbean product) {
        this.product = product;
    }

}
