/*
 * Name, picture, order count and address of one station, all read-only strings; orderNum must be
 * parsed before any arithmetic.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class StationBean {
    private String name;
    private String officePic;
    private String orderNum;
    private String address;

    public String getName() {
        return name;
    }

    public String getOfficePic() {
        return officePic;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getAddress() {
        return address;
    }
}
