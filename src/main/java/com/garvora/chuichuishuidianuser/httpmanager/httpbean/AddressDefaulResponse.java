/*
 * Holds one ServiceOrderDetailBean in address on top of BaseResponse's fields; the getter returns
 * exactly what the setter stored, or null before that.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.ServiceOrderDetailBean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class AddressDefaulResponse extends BaseResponse {
    private ServiceOrderDetailBean address;

    public ServiceOrderDetailBean getAddress() {
        return address;
    }

    public void setAddress(ServiceOrderDetailBean address) {
        this.address = address;
    }
}
