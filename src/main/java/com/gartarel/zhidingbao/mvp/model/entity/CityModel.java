/*
 * Holds a name and a code. CityModelResponse groups these as group_list, where each CityModelKV
 * holds a String and a list of CityModel.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CityModel {
    public String name;
    public String code;

    public static class CityModelKV {
        public String k;
        public List<CityModel> v;
    }

    public static class CityModelResponse extends BaseResponse {

        public List<CityModelKV> group_list;
    }
}
