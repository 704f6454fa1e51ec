/*
 * Response wrapper carrying one coordinate pair as doubles in location.lat and location.lont.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class GeoCoderResponse extends BaseResponse {

    public Location location;

    public static class Location {
        public double lat;
        public double lont;
    }
}
