/*
 * Maps a sales channel list response without extending BaseResponse. count gives a record total,
 * data holds the channel rows, and metaData describes the row field names, the root array name and
 * the total property name. Channel rows keep ids, names and timestamps as strings but sort_index,
 * grade and sequence as ints. A missing value in one of those int fields therefore reads as 0, not
 * null.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.util.List;

public class SalesChannelBean {


    /**
     * count : 5
     * data : [{"last_update_date":"20181130105538","sales_channel_num":"S01","sort_index":1,"last_updated_name":null,"last_updated_by":null,"id":"S01","grade":1,"belongto":"PA1","text":"DSR_S01","sales_channel_name":"DSR_S01","sequence":1},{"last_update_date":"20181204102938","sales_channel_num":"S02","sort_index":2,"last_updated_name":null,"last_updated_by":null,"id":"S02","grade":1,"belongto":"PA1","text":"DSR_S02","sales_channel_name":"DSR_S02","sequence":2},{"last_update_date":"20181204143819","sales_channel_num":"S03","sort_index":3,"last_updated_name":null,"last_updated_by":null,"id":"S03","grade":1,"belongto":"PA1","text":"DSR_S03","sales_channel_name":"DSR_S03","sequence":3},{"last_update_date":"20181204145057","sales_channel_num":"S08","sort_index":8,"last_updated_name":null,"last_updated_by":null,"id":"S08","grade":1,"belongto":"PA1","text":"DSR_S08","sales_channel_name":"DSR_S08","sequence":8},{"last_update_date":"20181204152409","sales_channel_num":"S05","sort_index":5,"last_updated_name":null,"last_updated_by":null,"id":"S05","grade":1,"belongto":"PA1","text":"DSR_S05","sales_channel_name":"DSR_S05","sequence":5}]
     * metaData : {"fields":[{"name":"sales_channel_name"},{"name":"sales_channel_num"},{"name":"last_update_date"},{"name":"sort_index"},{"name":"last_updated_name"},{"name":"last_updated_by"},{"name":"id"},{"name":"grade"},{"name":"belongto"},{"name":"text"},{"name":"last_update_date"},{"name":"sequence"}],"root":"data","totalProperty":"totalCount"}
     */

    public int count;
    /**
     * root and totalProperty are plain text naming other keys. This class does not use them to
     * locate rows, which always come from the data key.
     */
    public MetaDataBean metaData;
    public List<DataBean> data;

    public static class MetaDataBean {
        /**
         * fields : [{"name":"sales_channel_name"},{"name":"sales_channel_num"},{"name":"last_update_date"},{"name":"sort_index"},{"name":"last_updated_name"},{"name":"last_updated_by"},{"name":"id"},{"name":"grade"},{"name":"belongto"},{"name":"text"},{"name":"last_update_date"},{"name":"sequence"}]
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
             * name : sales_channel_name
             */

            public String name;
        }
    }

    /**
     * Rows can be ordered by sort_index or sequence without parsing, since both are ints.
     */
    public static class DataBean {
        /**
         * last_update_date : 20181130105538
         * sales_channel_num : S01
         * sort_index : 1
         * last_updated_name : null
         * last_updated_by : null
         * id : S01
         * grade : 1
         * belongto : PA1
         * text : DSR_S01
         * sales_channel_name : DSR_S01
         * sequence : 1
         */

        public String last_update_date;
        public String sales_channel_num;
        public int sort_index;
        /**
         * Typed Object because the sample values are null. Gson fills an Object field with a
         * string, number, list or map depending on which JSON type arrives.
         */
        public Object last_updated_name;
        public Object last_updated_by;
        public String id;
        public int grade;
        public String belongto;
        public String text;
        public String sales_channel_name;
        public int sequence;
    }
}
