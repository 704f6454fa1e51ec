/*
 * Models a store-type list reply: a count, the rows in dataX and a metaData block describing the
 * payload. Gson's SerializedName binds the JSON key "data" to dataX, so the Java field name can
 * change without changing the wire name.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Function: 店容量.
 */
public class StoreTypeBean {
    public int count;
    @SerializedName(value = "data")
    public List<DataBean> dataX;
    public MetaDataBean metaData;



    public static class DataBean {
        /**
         * key
         */
        public String store_type_num;
        /**
         * 店容量
         */
        public String store_type_name;
        public String creation_date;
        public String created_by;
        public String created_name;
        public String last_update_date;
        public String last_updated_by;
        public String last_updated_name;
        public int sort_index;
        // ###########################设置默认值
        public boolean isCheck = false;

    }


    public static class MetaDataBean {
        public String root;
        public String totalProperty;
        /**
         * Each FieldsBean names one field of the rows.
         */
        public List<FieldsBean> fields;

        public static class FieldsBean {
            public String name;
        }
    }
}
