/*
 * Response wrapping a single StationBean under the name office, beside the BaseResponse fields;
 * the getter returns null until setOffice is called.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.StationBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class NearLocationResponse extends BaseResponse{
    private StationBean office;

    public StationBean getOffice() {
        return office;
    }

    public void setOffice(StationBean office) {
        this.office = office;
    }
}
