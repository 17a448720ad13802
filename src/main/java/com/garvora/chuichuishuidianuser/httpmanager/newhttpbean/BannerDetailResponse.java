/*
 * Holds one banner as a single NewBannerBean object, not a list, beside the common fields.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class BannerDetailResponse extends BaseResponse {
    private NewBannerBean banner;

    public NewBannerBean getBanner() {
        return banner;
    }
}
