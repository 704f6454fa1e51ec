/*
 * Holds the detail of one task as a response object: fields about the task, its store and its
 * review, plus nested lists for steps, goods, risk events and the budget. Each StepModel in
 * step_list carries its step_index and its own input_list. Each StepInputModel turns its
 * input_type text into an integer view type through getItemType, so a multi-item list adapter can
 * pick a row layout for each input. AipResult, AipResultItem and ApiConfig group the
 * order-recognition data. Almost every value, numbers and dates included, is kept as a String.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvezo.moduleresource.model.BaseResponse;

import java.io.File;
import java.util.List;

/**
 * Extends BaseResponse, so a single instance is both the reply wrapper and the task detail.
 */
public class TaskDetailModel extends BaseResponse {

    public String task_id;
    public String user_id;
    public String store_id;
    public String order_mark;
    public String example_img1;
    public String example_img2;
    public String example_img3;

    public String store_name;
    /**
     * 任务编号
     */
    public String task_num;
    /**
     * 任务名称
     */
    public String task_name;
    /**
     * 留样/重陈列/店销服务/ 文字
     */
    public String task_desc;
    public String task_icon;
    /**
     * 留样/重陈列/店销服务/ 文字
     */
    public String task_scene_name;
    /**
     * Z01 - Seller Task
     * Z02 - Seller Promotion
     * Z03 - Promoter Task
     */
    public String task_scene;
    /**
     * store / field / area
     */
    public String store_focus;
    /**
     * 门店负责人的联系电话
     */
    public String cust_phone;
    /**
     * 任务开始发布时间
     */
    public String task_begin_date;
    /**
     * 任务截止时间
     */
    public String task_end_date;
    /**
     * tax_amount is a double, while after_tax_amount and reward are strings, so combining them
     * needs a parse step.
     */
    public double tax_amount;
    /**
     * 门店状态状态代码：1:草稿  2:已发布  3:执行中执行中（审核拒绝后回到执行中）  4:执行终止执行终止  5:审核中  6:审核拒绝  7:审核通过
     */
    public String status;
    public String status_name;
    public String my_task_status;

    /**
     * 拍照上传来源 portrait横向 landscape纵向
     */
    public String task_photo_source;
    public String sg_type_name;
    public String user_photo1;
    public String comments;
    public String express_delivery;
    public String express_delivery_num;
    public String buy_item_example_img1;
    public String buy_item_example_img2;
    public String buy_item_example_img3;
    public String sg_num;
    public String sg_name;
    public String sg_nick;
    public String sg_phone_mobile;
    public String aip_risk_check_flag;
    public String freight;
    public String store_num;
    public String aip_result;
    /**
     * 任务类型 SG01-巡店拍照  SG02-商品陈列   SG03-核实库存SG04-补货
     */
    public String task_take;
    public String distance;

    public String task_confirm;
    public String task_contents;
    public String task_service_call;


    //###############订单识别###################
    public String aip_order_id;
    public String dt_num;
    public String dt_name;
    public String step_count;

    public String payment_desc;

    public String next_action_disabled;
    public String next_action_value;
    public String dt_service_call;

    /**
     * 基础配置
     */
    public ApiConfig aip_order_id_conf;
    /**
     * 订单号拍照  实拍自动识别 成功标记 t
     */
    public int aip_order_id_mask;
    /**
     * 订单日期
     */
    public String aip_order_date;
    public String audit_date;
    /**
     * 订单日期拍照  实拍自动识别 成功标记 t
     */
    public int aip_order_date_mask;
    public String aip_order_date_flag;
    // 已审核人、已审核时间、已审核备注、未通过
    public String audited_name;
    public String audited_comments;
    // 未通过
    public String redo_reason;
    // 门店对账任务审批
    // 审核人
    // 审核时间
    public String approved_name;
    public String approve_date;
    public String approved_comments;
    /**
     * 税金备注
     */
    public String tax_comments;
    /**
     * 返现
     */
    public String reward;
    public String item_desc;
    public String after_tax_amount;
    public String last_update_date;

    public List<String> photo_url;
    public TaskBudget task_budget;

    /**
     * 品项上传图片数量下限
     */
    public int buy_item_photo_count_min;
    /**
     * 品项上传图片数量上限
     */
    public int buy_item_photo_count_max;
    /**
     * 品项步骤说明:单商品单步骤
     */
    public String buy_item_step_desc;

    // 门店地址、经纬线、所在地址和城市
    public StoreLocation store_location;

    public List<OrderRiskItem> risk_event_list;

    // 商品
    public List<TaskBuyItem> buy_item_list;

    // 任务步骤
    public List<StepModel> step_list;

    /**
     * 运费/配送方式
     */
    public String freight_type;

    public String freight_free_amt;
    public String freight_name;
    public String freight_id;

    public String city_name;
    public String city_num;
    public String instance_date;
    public String instance_num;
    public String instance_id;
    /**
     * One task step: a title, a description, three sample image fields and the inputs the user
     * fills in for that step.
     */
    public static class StepModel {
        /**
         * 步骤标题
         */
        public String step_title;
        /**
         * 步骤说明
         */
        public String step_desc;
        /**
         * 步骤模板样例1的图
         */
        public String example_img1;
        /**
         * 步骤模板样例2的图
         */
        public String example_img2;
        /**
         * 步骤模板样例3的图
         */
        public String example_img3;

        /**
         * Inputs of this step, in list order; each entry's getItemType picks its row type.
         */
        public List<StepInputModel> input_list;
        /**
         * 步骤
         */
        public int step_index;

        /**
         * One input of a step. It implements MultiItemEntity from BaseRecyclerViewAdapterHelper,
         * so a multi-type adapter asks getItemType for each entry's row type.
         */
        public static class StepInputModel implements MultiItemEntity {
            /**
             * 输入项描述:请上传金额
             */
            public String input_desc;
            public String input_id;
            /**
             * 输入项目类型，photoPicker: 拍照，comboFiled：组合输入项字段，numberFiled：数字输入项
             */
            public String input_type;
            /**
             * required：必填 其它：选填
             */
            public String input_required;
            /**
             * Values entered or uploaded for this input, as strings; local image files are kept
             * apart in input_value_local_images.
             */
            public List<String> input_value;
            /**
             * 特殊处理：删除后还可以显示图片
             */
            public List<File> input_value_local_images;
            public List<String> input_options;
            /**
             * min_value and max_value are ints, so they read as 0 when never set.
             */
            public int min_value;
            public int max_value;

            /**
             * Each input type has a wire string and a matching view-type int. The ints 1 to 7 are
             * all distinct, and the strings are compared ignoring case. Adding a type therefore
             * means adding one such pair and one branch in getItemType.
             */
            public static final String INPUT_TYPE_PHOTO_PICKER = "photoPicker";
            public static final int INPUT_TYPE_PHOTO_PICKER_INT = 1;

            public static final String INPUT_TYPE_RADIO = "checkboxField";
            public static final int INPUT_TYPE_RADIO_INT = 2;

            public static final String INPUT_TYPE_NUMBER_FIELD = "numberFiled";
            public static final int INPUT_TYPE_NUMBER_FIELD_INT = 3;

            public static final String INPUT_TYPE_TEXT_FIELD = "textFiled";
            public static final int INPUT_TYPE_TEXT_FIELD_INT = 4;

            public static final String INPUT_TYPE_COMBOFILED = "comboFiled";
            public static final int INPUT_TYPE_COMBOFILED_INT = 5;

            public static final String INPUT_TYPE_SELECTED_FIELD = "selectFiled";
            public static final int INPUT_TYPE_SELECTED_FIELD_INT = 6;

            public static final String INPUT_TYPE_MULTISELECTED_FIELD = "multiSelectFiled";
            public static final int INPUT_TYPE_MULTISELECTED_FIELD_INT = 7;

            /**
             * Returned when input_type is null or unrecognised, so callers can tell unknown inputs
             * apart from the seven known ones.
             */
            public static final int INPUT_TYPE_DEFAULT = -1;

            public static final String INPUT_ISREQUIRED = "required";

            /**
             * Maps input_type to a view type by testing it against each wire string in turn with
             * equalsIgnoreCase and returning the int of the first match. The call is made on a
             * non-null constant, so a null input_type simply matches nothing and yields -1. For
             * example, "PHOTOPICKER" returns 1, "numberFiled" returns 3, "selectFiled" returns 6,
             * and "dateField" or null returns INPUT_TYPE_DEFAULT. Because the constants are
             * distinct, the order of the checks changes no result.
             */
            @Override
            public int getItemType() {
                if (INPUT_TYPE_PHOTO_PICKER.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_PHOTO_PICKER_INT;
                } else if (INPUT_TYPE_RADIO.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_RADIO_INT;
                } else if (INPUT_TYPE_NUMBER_FIELD.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_NUMBER_FIELD_INT;
                } else if (INPUT_TYPE_TEXT_FIELD.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_TEXT_FIELD_INT;
                } else if (INPUT_TYPE_COMBOFILED.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_COMBOFILED_INT;
                } else if (INPUT_TYPE_SELECTED_FIELD.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_SELECTED_FIELD_INT;
                } else if (INPUT_TYPE_MULTISELECTED_FIELD.equalsIgnoreCase(input_type)) {
                    return INPUT_TYPE_MULTISELECTED_FIELD_INT;
                }
                return INPUT_TYPE_DEFAULT;
            }
        }
    }

    /**
     * Budget figures arrive as strings; budget_avail is taken as sent and is not computed from
     * budget_ttl and budget_used here.
     */
    public static class TaskBudget {
        /**
         * 总预算
         */
        public String budget_ttl;
        /**
         * 已使用
         */
        public String budget_used;
        /**
         * 可用金额
         */
        public String budget_avail;
        public String task_reward;
        public String task_zero_budget;
    }

    /**
     * One goods entry of the task. Alongside the server fields it holds counters and state, namely
     * addNumber, chooseNum, quantity_cart and isChecked, which start at 0 or false unless set.
     */
    public static class TaskBuyItem {
        public String item_img;
        public String item_num;
        public String item_name;
        /**
         * quantity and q are ints, while quantity2, quantity3 and the fee fields are strings, so
         * only the first two can be used in arithmetic without parsing.
         */
        public int quantity;
        public int q;
        public String uom;
        public String item_contents;
        public String commission;
        public String item_id;
        public String dt_name;
        public String dt_num;
        public String fee;
        public String distance;
        public String quantity2;
        public String fee2;
        public String quantity3;
        public String fee3;
        public String ttl_fee;
        public String store_name;
        public String store_address;
        public String store_id;
        public String task_id;
        public String task_name;
        public String task_icon;
        public String task_num;



        /**
         * 订单识别特殊处理字段
         */
        public String custom_item_num;
        public int ai_item_mask;
        public String ai_item_result;
        public String piece_bar_code;
        public int addNumber;
        public int chooseNum = 0;

        public String task_scene;
        public String task_scene_name;
        public String task_begin_date;
        public String task_end_date;
        public String task_desc;
        /**
         * 多重分销
         *     1: 一件分销商 - conversion_rate = 1
         *     2: 多件分销商 - conversion_rate >1
         */
        public String multiple_flag;
        public String conversion_rate;
        public String buy_quantity;
        public String reward_unit;
        public String reward_type;
        /**
         * 多件返现  1: 一件返现   2: 多件返现
         */
        public String reward;


        //################
        public int  quantity_cart;
        public String store_num;
        // 商品列表点选和非点选状态
        public boolean isChecked;

    }

    /**
     * One order-recognition goods line: the matched item, quantities, match rule and probability,
     * raw text and bounding boxes, all kept as strings.
     */
    public static class AipResultItem {
        /**
         * 订单识别-商品ID
         */
        public String item_id;
        /**
         * 订单识别-商品编码
         */
        public String item_num;
        /**
         * 订单识别-商品名称
         */
        public String item_name;
        /**
         * 订单识别-商品图片
         */
        public String item_img;
        public String piece_bar_code;
        /**
         * 商品订货数量
         */
        public String quantity;
        /**
         * 订单匹配-数量
         */
        public String quantity_match;
        /**
         * 订单匹配-规则
         */
        public String item_match_by;
        /**
         * 订单匹配-概率
         */
        public String item_match_prob;
        /**
         * 订单识别-文本
         */
        public String item_text;
        public String item_boundingBox;
        public String quantity_boundingBox;
        public String base_retail_price;
    }

    /**
     * One risk event. event_type and risk_lv carry the codes documented on them, and aip_warnings
     * is free text.
     */
    public static class OrderRiskItem {
        /**
         * 风险类型1:订单平台风控 2:订单风控
         */
        public String event_type;
        /**
         * L ,M, H
         */
        public String risk_lv;
        public String aip_warnings;
    }

    /**
     * Order-level recognition result: order id, date and title, each with its own bounding-box
     * string, plus matched and total item counts as strings.
     */
    public static class AipResult {
        /**
         * 订单识别-交易单号
         */
        public String aip_order_id;
        /**
         * 订单号拍照  实拍自动识别 成功标记 t
         */
        public int aip_order_id_mask;
        /**
         * 订单号拍照  实拍自动识别成功后位置
         */
        public String aip_order_id_boundingBox;
        /**
         * 自动识别-交易日期
         */
        public String aip_order_date;
        public String aip_order_date_flag;
        /**
         * 订单日期拍照  实拍自动识别成功后位置
         */
        public String aip_order_date_boundingBox;
        /**
         * 商品匹配
         */
        public String aip_order_item_match_count;
        public String aip_order_item_count;

        public String aip_order_title;
        public String aip_order_title_prob;
        public String aip_order_title_boundingBox;
    }

    /**
     * 偶尔不会返回配置
     */
    public static class ApiConfig {
        public String force;
        public int len;
        public int len1;
        public int len2;
    }


    /**
     * lat and lng are strings, so they must be parsed into numbers before any map or distance use.
     */
    public static class StoreLocation {
        public String address;
        public String lat;
        public String lng;
        public String area;
    }

}
