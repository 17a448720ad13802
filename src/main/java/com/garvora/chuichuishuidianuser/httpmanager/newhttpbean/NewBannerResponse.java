/*
 * Response holding a list of NewBannerBean entries in the field banner, next to the BaseResponse
 * fields; the accessors store and return the same list reference.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class NewBannerResponse extends BaseResponse {
    private List<NewBannerBean> banner;

    public List<NewBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<NewBannerBean> banner) {
        this.banner = banner;
    }
}
