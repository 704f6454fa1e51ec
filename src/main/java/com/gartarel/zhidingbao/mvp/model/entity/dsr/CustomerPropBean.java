/*
 * Customer group record with an id, name, member count and isSelect flag. ResponseResult lists the
 * groups, RequestParam carries group_id, mode and members, and SaveParam carries prop_name, mode,
 * group_name and group_id.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class CustomerPropBean {
    public Boolean isSelect = false;
    public String group_id;
    public String group_name;
    public String member_count;

    public CustomerPropBean() {
    }

    public CustomerPropBean(String group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
    }

    public static class ResponseResult extends BaseResponse {
        public List<CustomerPropBean> data_list;
    }

    public static class RequestParam {
        public String group_id;
        public String mode;
        public String members;
        public RequestParam() {
        }
        public RequestParam(String group_id, String mode, String members) {
            this.group_id = group_id;
            this.mode = mode;
            this.members = members;
        }
    }

    public static class SaveParam{
        public String prop_name;
        public String mode;
        public String group_name;
        public String group_id;

        public SaveParam() {
        }

        /**
         * This form takes (prop_name, mode, group_name) and leaves group_id null.
         */
        public SaveParam(String prop_name, String mode, String group_name) {
            this.prop_name = prop_name;
            this.mode = mode;
            this.group_name = group_name;
        }

        /**
         * The argument order here is prop_name, group_name, group_id, mode; all are Strings, so
         * values passed in the three-argument order would compile but fill the wrong fields.
         */
        public SaveParam(String prop_name, String group_name, String group_id, String mode ) {
            this.prop_name = prop_name;
            this.group_name = group_name;
            this.group_id = group_id;
            this.mode = mode;
        }
    }
}
