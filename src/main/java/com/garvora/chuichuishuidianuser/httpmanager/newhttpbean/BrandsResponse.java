/*
 * Response body that carries a brand list in the field brand, on top of the BaseResponse fields;
 * both accessors pass the same list reference through.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.NewBrandBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

/**
 * @desc 品牌列表数据
 */
public class BrandsResponse extends BaseResponse {  private List<NewBrandBean> brand;

    public List<NewBrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<NewBrandBean> brand) {
        this.brand = brand;
    }
}
