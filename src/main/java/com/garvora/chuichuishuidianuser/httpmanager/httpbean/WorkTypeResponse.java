/*
 * Carries the workType list; it reads null when the reply leaves that key out.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.WorkTypeBean;

import java.util.List;

public class WorkTypeResponse extends BaseResponse {
    private List<WorkTypeBean> workType;

    public List<WorkTypeBean> getWorkType() {
        return workType;
    }
}
