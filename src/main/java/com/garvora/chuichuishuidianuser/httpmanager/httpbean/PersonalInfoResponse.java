/*
 * Carries a UserInfoBean in the field named date on top of BaseResponse, through a plain getter
 * and setter.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.UserInfoBean;

public class PersonalInfoResponse extends BaseResponse {
    private UserInfoBean date;

    public UserInfoBean getDate() {
        return date;
    }

    public void setDate(UserInfoBean date) {
        this.date = date;
    }
}
