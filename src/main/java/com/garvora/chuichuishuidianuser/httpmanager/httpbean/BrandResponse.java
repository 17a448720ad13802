/*
 * BaseResponse plus a brand list, which is null when the reply has no brand key.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.BrandBean;

import java.util.List;

public class BrandResponse extends BaseResponse {
    private List<BrandBean> brand;

    public List<BrandBean> getBrand() {
        return brand;
    }
}
