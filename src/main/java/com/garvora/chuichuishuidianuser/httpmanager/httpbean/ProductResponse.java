/*
 * Product list replies nest the entries one level down, so callers reach them as
 * getProduct().getList(), and either step may be null.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.ProductInfo;

import java.util.List;

public class ProductResponse extends BaseResponse {
    private ProductPage product;

    public ProductPage getProduct() {
        return product;
    }

    public static class ProductPage {
        private List<ProductInfo> list;

        public List<ProductInfo> getList() {
            return list;
        }
    }
}
