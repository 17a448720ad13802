// Stand-in for the AMap search SDK: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String street;

    RegeocodeAddress(String province, String city, String district, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getNeighborhood() {
        return street;
    }

    /** The whole address: province, city, district and street in one string. */
    public String getFormatAddress() {
        return province + city + district + street;
    }
}
