/*
 * Maps a sales region list response with the same layout as SalesChannelBean: a record count, data
 * rows, and metaData naming the fields, the root array and the total property. Like that class, it
 * does not extend BaseResponse. Region rows add an int sales_region_level and a string parent_num
 * beside sales_region_num.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.util.List;

public class SalesRegionBean {

    /**
     * count : 2
     * data : [{"last_update_date":"20181204144727","sales_region_name":"亚太区","sort_index":8,"last_updated_name":null,"last_updated_by":null,"id":"601","grade":1,"sales_region_level":0,"text":"亚太区","sequence":8,"sales_region_num":"601","parent_num":"500"},{"last_update_date":"20181204144727","sales_region_name":"美白业务部","sort_index":8,"last_updated_name":null,"last_updated_by":null,"id":"602","grade":1,"sales_region_level":0,"text":"美白业务部","sequence":8,"sales_region_num":"602","parent_num":"500"}]
     * metaData : {"fields":[{"name":"sales_region_level"},{"name":"sales_region_name"},{"name":"last_update_date"},{"name":"sort_index"},{"name":"last_updated_name"},{"name":"last_updated_by"},{"name":"id"},{"name":"grade"},{"name":"sequence"},{"name":"text"},{"name":"belongto"},{"name":"sales_region_num"},{"name":"last_update_date"},{"name":"parent_num"}],"root":"data","totalProperty":"totalCount"}
     */

    public int count;
    /**
     * root and totalProperty only name other keys; rows are always read from the data key.
     */
    public MetaDataBean metaData;
    public List<DataBean> data;

    public static class MetaDataBean {
        /**
         * fields : [{"name":"sales_region_level"},{"name":"sales_region_name"},{"name":"last_update_date"},{"name":"sort_index"},{"name":"last_updated_name"},{"name":"last_updated_by"},{"name":"id"},{"name":"grade"},{"name":"sequence"},{"name":"text"},{"name":"belongto"},{"name":"sales_region_num"},{"name":"last_update_date"},{"name":"parent_num"}]
         * root : data
         * totalProperty : totalCount
         */

        public String root;
        public String totalProperty;
        /**
         * One FieldsBean per listed column name, each holding only that name.
         */
        public List<FieldsBean> fields;

        public static class FieldsBean {
            /**
             * name : sales_region_level
             */

            public String name;
        }
    }

    /**
     * sort_index, grade, sales_region_level and sequence are ints, so a missing key reads as 0,
     * while ids and names are strings.
     */
    public static class DataBean {
        /**
         * last_update_date : 20181204144727
         * sales_region_name : 亚太区
         * sort_index : 8
         * last_updated_name : null
         * last_updated_by : null
         * id : 601
         * grade : 1
         * sales_region_level : 0
         * text : 亚太区
         * sequence : 8
         * sales_region_num : 601
         * parent_num : 500
         */

        public String last_update_date;
        public String sales_region_name;
        public int sort_index;
        /**
         * Typed Object because the sample values are null. Gson fills an Object field with a
         * string, number, list or map depending on which JSON type arrives.
         */
        public Object last_updated_name;
        public Object last_updated_by;
        public String id;
        public int grade;
        public int sales_region_level;
        public String text;
        public int sequence;
        public String sales_region_num;
        public String parent_num;
        /**
         * Listed in metaData but absent from the sample rows, so it stays null when a row omits
         * it.
         */
        public String belongto;
    }

}
