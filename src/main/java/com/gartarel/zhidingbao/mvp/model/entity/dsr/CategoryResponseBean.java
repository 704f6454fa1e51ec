/*
 * Category list payload. metaData holds totalProperty, root and a list of field names, count is an
 * int total, and data holds one DataBean per category. Each DataBean carries parent_num and the
 * category_num_p, _pp and _ppp fields with their matching name fields, alongside grade, sort_index
 * and category_level.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import java.util.List;

/**商品类别
 */
public class CategoryResponseBean {

    public MetaDataBean metaData;
    public int count;
    public List<DataBean> data;

    public static class MetaDataBean {
        public String totalProperty;
        public String root;
        public List<FieldsBean> fields;

        public static class FieldsBean {
            public String name;
        }
    }

    public static class DataBean {
        public String category_name;
        public String category_num;
        public String category_name_indent;
        public int grade;
        public String last_update_date;
        public String full_path;
        public String parent_num;
        public int sort_index;
        public int category_level;
        public String category_full_path;
        /**
         * category_name_p and category_name_ppp are typed Object while the neighbouring name
         * fields are String, so readers must check the runtime type before treating them as text.
         */
        public Object category_name_p;
        public String parent_name;
        public String category_num_p;
        public String category_num_pp;
        public String id;
        public String category_num_ppp;
        public String category_name_pp;
        public Object category_name_ppp;
        public String sequence;
        public String category_group;
        public String belongto;
        public String category_icon;
        public String text;
    }
}
