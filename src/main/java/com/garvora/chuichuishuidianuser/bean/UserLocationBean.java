/*
 * A read-only coordinate pair held as primitive doubles, so an unset field reads 0.0 rather than
 * null.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * Where a master is.
 */
public class UserLocationBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
