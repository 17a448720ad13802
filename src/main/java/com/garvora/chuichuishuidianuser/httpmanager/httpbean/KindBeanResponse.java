/*
 * Carries the kind list of a reply on top of BaseResponse's common fields.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.KindBean;

import java.util.List;

public class KindBeanResponse extends BaseResponse {
    private List<KindBean> kind;

    public List<KindBean> getKind() {
        return kind;
    }
}
