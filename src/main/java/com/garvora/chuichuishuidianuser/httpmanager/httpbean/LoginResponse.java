/*
 * On top of BaseResponse, holds the user info object under the data key.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.UserInfoBean;

public class LoginResponse extends BaseResponse {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
