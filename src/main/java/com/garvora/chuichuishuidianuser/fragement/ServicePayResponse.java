/*
 * Adds the serviceOrder string to the common success and msg fields of BaseResponse.
 */
package com.garvora.chuichuishuidianuser.fragement;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class ServicePayResponse extends BaseResponse {
    private String serviceOrder;

    public String getServiceOrder() {
        return serviceOrder;
    }
}
