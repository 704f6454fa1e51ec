/*
 * Serializable data holder for coordinates and address parts, persisted through preferences and
 * filled by the location callback.
 */
package com.gartarel.zhidingbao.external.location;

import java.io.Serializable;

public class LocationModel implements Serializable {

    public String name;
    public String address;
    public int distance;

    public String format_address;
    public String province;
    public String province_num;
    public String city;
    public String city_num;
    public String district;
    public String district_num;
    public String street;
    public String street_number;

    public double latitude;
    public double longitude;

    public String cityCode;
    public String adCode;

    public LocationModel() {
    }

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Joins province, city and district with "/"; a null field is appended as the text "null".
     */
    public String getArea() {
        StringBuilder sb = new StringBuilder();
        sb.append(province).append("/")
                .append(city).append("/")
                .append(district);
        return sb.toString();
    }

}
