/*
 * Extends BaseResponse with addressList, which is a single AllUserAddressBean rather than a List;
 * it stays null until setAddressList runs.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.AllUserAddressBean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class AllUserAddressResponse extends BaseResponse {

    private AllUserAddressBean addressList;

    public AllUserAddressBean getAddressList() {
        return addressList;
    }

    public void setAddressList(AllUserAddressBean addressList) {
        this.addressList = addressList;
    }
}
