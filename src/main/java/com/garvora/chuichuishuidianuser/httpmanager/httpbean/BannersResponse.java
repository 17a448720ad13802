/*
 * BaseResponse plus a banner list, which reads null when the reply lacks it.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.BannersBean;

import java.util.List;

public class BannersResponse extends BaseResponse {
    private List<BannersBean> banner;

    public List<BannersBean> getBanner() {
        return banner;
    }
}
