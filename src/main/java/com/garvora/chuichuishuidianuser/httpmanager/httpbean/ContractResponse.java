/*
 * Wraps one UserAgreement object alongside the BaseResponse fields through a plain getter and
 * setter; the field is null until setUserAgreement is called.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.UserAgreement;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class ContractResponse extends BaseResponse {
    private UserAgreement userAgreement;

    public UserAgreement getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(UserAgreement userAgreement) {
        this.userAgreement = userAgreement;
    }
}
