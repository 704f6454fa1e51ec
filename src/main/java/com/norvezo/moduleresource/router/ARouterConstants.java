/*
 * Defines a flat catalogue of string paths, one public constant per destination, all sharing one
 * private prefix. Each value is built by joining ROOT_URL with a literal that spells the
 * constant's own field name, so every path has the shape /app/NAME; for example ROOT_URL +
 * "ACTIVITY_URL_LOGIN" gives "/app/ACTIVITY_URL_LOGIN". There are no methods, no mutable state and
 * no required call order: every member is a static final String whose initializer is a
 * compile-time constant expression. The Java compiler therefore folds each value into a literal
 * and copies that literal into any class that reads it, rather than looking the field up at run
 * time.
 */
package com.norvezo.moduleresource.router;

/**
 * Only static constants are declared here, and there is no explicit constructor, so Java supplies
 * a public no-argument one; an instance would hold no data of its own, and the constants are read
 * through the class name. Each value ends with its own field name, and field names are unique
 * within a class, so no two constants share a path and each can serve as a distinct key. A new
 * entry keeps that property only if its literal repeats the new field name after ROOT_URL. A
 * copied line whose literal is left unchanged would give two fields the same path.
 */
public class ARouterConstants {
    /**
     * Common prefix of every path in the class. It has a slash at each end, so appending a bare
     * name yields a two-segment path such as /app/ACTIVITY_BIG_CHART with no further separator.
     * Because it is private, other classes see only the finished paths and never the prefix alone.
     * As a constant variable it makes each ROOT_URL + literal initializer a constant expression.
     * Editing it changes every value below at once. However, classes that were compiled against
     * the old values keep their inlined strings until they are also recompiled.
     */
    private static final String ROOT_URL = "/app/";

    /**
     * 启动页面
     */
    public static final String ACTIVITY_URL_SPLASH = ROOT_URL + "ACTIVITY_URL_SPLASH";

    /**
     * 首页
     */
    public static final String ACTIVITY_URL_MAIN = ROOT_URL + "ACTIVITY_URL_MAIN";
    /**
     * 登录
     */
    public static final String ACTIVITY_URL_LOGIN = ROOT_URL + "ACTIVITY_URL_LOGIN";

    /**
     * DSR主页
     */
    public static final String ACTIVITY_URL_DSRMAIN = ROOT_URL + "ACTIVITY_URL_DSRMAIN";
    /**
     * web详情
     */
    public static final String ACTIVITY_URL_WEBDETAIL = ROOT_URL + "ACTIVITY_URL_WEBDETAIL";
    /**
     * 秒杀商品列表
     */
    public static final String ACTIVITY_URL_MALL_PROMOTIION_LIST = ROOT_URL + "ACTIVITY_URL_MALL_PROMOTIION_LIST";

    /**
     * 秒杀商品列表V1
     */
    public static final String ACTIVITY_URL_MALL_PROMOTIION_LIST_V1 = ROOT_URL + "ACTIVITY_URL_MALL_PROMOTIION_LIST_V1";

    /**
     * 需要订货秒杀的商品列表
     */
    public static final String ACTIVITY_URL_MALL_PROMOTIION_DETAIL = ROOT_URL + "ACTIVITY_URL_MALL_PROMOTIION_DETAIL";

    /**
     * 秒杀商品详情V1
     */
    public static final String ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1 = ROOT_URL + "ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1";

    /**
     * C端秒杀商品详情
     */
    public static final String ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL = ROOT_URL + "ACTIVITY_URL_MALL_PROMOTIION_SUIT_DETAIL";
    /**
     * C端秒杀商品支付
     */
    public static final String ACTIVITY_URL_MALL_PRE_ORDER = ROOT_URL + "ACTIVITY_URL_MALL_PRE_ORDER";
    /**
     * C端秒杀商品预定成功
     */
    public static final String ACTIVITY_URL_PRE_ORDER_SUCCESS = ROOT_URL + "ACTIVITY_URL_PRE_ORDER_SUCCESS";
    /**
     * C端预定秒杀商品支付
     */
    public static final String ACTIVITY_URL_MALL_CHOOSE_PAY_TYPE = ROOT_URL + "ACTIVITY_URL_MALL_CHOOSE_PAY_TYPE";
    /**
     * C端预售建单商品查询
     */
    public static final String ACTIVITY_URL_MALL_GOOD_SEARCH = ROOT_URL + "ACTIVITY_URL_MALL_GOOD_SEARCH";
    /**
     * C端预定秒杀商品查询列表
     */
    public static final String ACTIVITY_URL_MALL_GOOD_SEARCH_LIST = ROOT_URL + "ACTIVITY_URL_MALL_GOOD_SEARCH_LIST";
    /**
     * 注册第一步
     */
    public static final String ACTIVITY_URL_REGISTER_ONE = ROOT_URL + "ACTIVITY_URL_REGISTER_ONE";

    /**
     * 注册第二步
     */
    public static final String ACTIVITY_URL_REGISTER_TWO = ROOT_URL + "ACTIVITY_URL_REGISTER_TWO";

    /**
     * 重置密码
     */
    public static final String ACTIVITY_URL_RESET_PASSWORD = ROOT_URL + "ACTIVITY_URL_RESET_PASSWORD";

    /**
     * 重置密码2
     */
    public static final String ACTIVITY_URL_RESET_PASSWORD2 = ROOT_URL + "ACTIVITY_URL_RESET_PASSWORD2";


    /**
     * 试用版营销中心
     */
    public static final String ACTIVITY_URL_CHOOSETRIALVERSION = ROOT_URL + "ACTIVITY_URL_CHOOSETRIALVERSION";

    /**
     * DM营销中心
     */
    public static final String ACTIVITY_URL_DMMAIN = ROOT_URL + "ACTIVITY_URL_DMMAIN";

    /**
     * APP升级
     */
    public static final String ACTIVITY_URL_APP_UPGRADE = ROOT_URL + "ACTIVITY_URL_APP_UPGRADE";

    /**
     * 编辑用户蓝牙打印设置了
     */
    public static final String ACTIVITY_URL_USER_BLUE_PRINT_SET = ROOT_URL + "ACTIVITY_URL_USER_BLUE_PRINT_SET";

    /**
     * 首页-经营分析
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS";

    /**
     * 首页-本季度订货排行
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_QUARTER";

    /**
     * 首页-首页-本季度拜访客户列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_VISITRECORD = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_VISITRECORD";

    /**
     * 首页-首页-本季度订货排行列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK";

    /**
     * 首页-首页-近3个月订货排行列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3 = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK3";

    /**
     * 首页-首页-近6个月订货排行列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK6 = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK6";

    /**
     * 首页-首页-近7个月订货排行列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK7 = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK7";

    /**
     * 首页-首页-近8个月订货排行列表
     */
    public static final String ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8 = ROOT_URL + "ACTIVITY_URL_USER_BUSSINESSANALYSIS_PURCHASERANK8";

    /**
     * 内部用户订单搜索V1
     */
    public static final String ACTIVITY_URL_USER_ORDER_SEARCH_V1 = ROOT_URL + "ACTIVITY_URL_USER_ORDER_SEARCH_V1";

    /**
     * 内部用户订单列表V1
     */
    public static final String ACTIVITY_URL_USER_ORDER_V1 = ROOT_URL + "ACTIVITY_URL_USER_ORDER_V1";

    /**
     * 内部用户搜索订单-全部列表-erp模式列表
     */
    public static final String ACTIVITY_URL_USER_ORDER_SEARCH_LIST = ROOT_URL + "ACTIVITY_URL_USER_ORDER_SEARCH_LIST";

    /**
     * 内部用户搜索订单-扫码搜索
     */
    public static final String ACTIVITY_URL_USER_ORDER_SEARCH_SCAN = ROOT_URL + "ACTIVITY_URL_USER_ORDER_SEARCH_SCAN";

    /**
     * 搜索界面
     */
    public static final String ACTIVITY_URL_USER_ORDER_SEARCH = ROOT_URL + "ACTIVITY_URL_USER_ORDER_SEARCH";

    /**
     * 订单搜索2
     */
    public static final String ACTIVITY_URL_RETURN_ORDER_SEARCH = ROOT_URL + "ACTIVITY_URL_RETURN_ORDER_SEARCH";
    /**
     * 销售订单列表
     */
    public static final String ACTIVITY_SALES_ORDER_LIST = ROOT_URL + "ACTIVITY_SALES_ORDER_LIST";

    /**
     * 内部用户搜索S1退货列表搜索
     */
    public static final String ACTIVITY_URL_SEARCH_RETURN_GOOD = ROOT_URL + "ACTIVITY_URL_SEARCH_RETURN_GOOD";

    /**
     * 用户账号与安全
     */
    public static final String ACTIVITY_URL_USER_ACCOUNT_SECURITY = ROOT_URL + "ACTIVITY_URL_USER_ACCOUNT_SECURITY";

    /**
     * 修改 APP 字体大小
     */
    public static final String ACTIVITY_URL_USER_INFO_SET_APP_FONT = ROOT_URL + "ACTIVITY_URL_USER_INFO_SET_APP_FONT";

    /**
     * 修改手机号步骤二
     */
    public static final String ACTIVITY_URL_USER_UPDATE_PHONE_STEP_TWO = ROOT_URL + "ACTIVITY_URL_USER_UPDATE_PHONE_STEP_TWO";

    /**
     * 修改手机号步骤一
     */
    public static final String ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE = ROOT_URL + "ACTIVITY_URL_USER_UPDATE_PHONE_STEP_ONE";

    /**
     * 内部用户个人信息跟编辑
     */
    public static final String ACTIVITY_URL_USER_INFO = ROOT_URL + "ACTIVITY_URL_USER_INFO";

    /**
     * 内部用户个人信息跟编辑V1
     */
    public static final String ACTIVITY_URL_USER_INFO_V1 = ROOT_URL + "ACTIVITY_URL_USER_INFO_V1";

    /**
     * C端购物车
     */
    public static final String ACTIVITY_URL_MALL_SHOP_CART = ROOT_URL + "ACTIVITY_URL_MALL_SHOP_CART";

    /**
     * C端用户个人信息-地址列表
     */
    public static final String ACTIVITY_URL_USER_ADDRESS = ROOT_URL + "ACTIVITY_URL_USER_ADDRESS";

    /**
     * C端用户个人信息-地址添加
     */
    public static final String ACTIVITY_URL_USER_ADDRESS_ADD = ROOT_URL + "ACTIVITY_URL_USER_ADDRESS_ADD";

    /**
     * 首页客户详情V2
     */
    public static final String ACTIVITY_URL_CUSTOM_INFO_V2 = ROOT_URL + "ACTIVITY_URL_CUSTOM_INFO_V2";

    /**
     * 蒙版
     */
    public static final String ACTIVITY_URL_USER_AD = ROOT_URL + "ACTIVITY_URL_USER_AD";

    /**
     * 注销协议
     */
    public static final String ACTIVITY_URL_USER_ACCOUNT_LOGOUT = ROOT_URL + "ACTIVITY_URL_USER_ACCOUNT_LOGOUT";

    /**
     * 注销提示
     */
    public static final String ACTIVITY_URL_USER_ACCOUNT_LOGOUT_CONFIRM = ROOT_URL + "ACTIVITY_URL_USER_ACCOUNT_LOGOUT_CONFIRM";

    /**
     * 首页客户详情
     */
    public static final String ACTIVITY_URL_CUSTOM_INFO = ROOT_URL + "ACTIVITY_URL_CUSTOM_INFO";

    /**
     * S客户搜索
     */
    public static final String ACTIVITY_URL_SALE_CUSTOM_SEARCH = ROOT_URL + "ACTIVITY_URL_SALE_CUSTOM_SEARCH";

    /**
     * 客户详情
     */
    public static final String ACTIVITY_URL_CUSTOM_INFO_DETAIL = ROOT_URL + "ACTIVITY_URL_CUSTOM_INFO_DETAIL";

    /**
     * 选择城市
     */
    public static final String ACTIVITY_URL_USER_CHOOSE_CITY = ROOT_URL + "ACTIVITY_URL_USER_CHOOSE_CITY";

    /**
     * S线路信息搜索
     */
    public static final String ACTIVITY_URL_SALE_STORE_LINE_SEARCH = ROOT_URL + "ACTIVITY_URL_SALE_STORE_LINE_SEARCH";

    /**
     * S客户搜索/客户详情
     */
    public static final String ACTIVITY_URL_SALE_CUSTOM_SEARCH_DT_INFOL = ROOT_URL + "ACTIVITY_URL_SALE_CUSTOM_SEARCH_DT_INFOL";

    /**
     * S客户发放优惠券
     */
    public static final String ACTIVITY_URL_SALE_CUSTOM_GET_COUPON = ROOT_URL + "ACTIVITY_URL_SALE_CUSTOM_GET_COUPON";

    /**
     * S客户商品搜索
     */
    public static final String ACTIVITY_URL_SALE_CUSTOM_SEARCH_GOOD_DETAIL = ROOT_URL + "ACTIVITY_URL_SALE_CUSTOM_SEARCH_GOOD_DETAIL";

    /**
     * S关于我们跟用户协议
     */
    public static final String ACTIVITY_URL_USER_ABOUT_US = ROOT_URL + "ACTIVITY_URL_USER_ABOUT_US";

    /**
     * S用户意见反馈
     */
    public static final String ACTIVITY_URL_USER_FEED_BACK = ROOT_URL + "ACTIVITY_URL_USER_FEED_BACK";

    /**
     * S记录客户拜访门店
     */
    public static final String ACTIVITY_URL_USER_STORE_CAPTURE = ROOT_URL + "ACTIVITY_URL_USER_STORE_CAPTURE";

    /**
     * 司机信息列表获取
     */
    public static final String ACTIVITY_URL_SALE_DSR_CHOOSE_LINE = ROOT_URL + "ACTIVITY_URL_SALE_DSR_CHOOSE_LINE";

    /**
     * S我的常用意见备注
     */
    public static final String ACTIVITY_URL_SALE_STORE_REMARK = ROOT_URL + "ACTIVITY_URL_SALE_STORE_REMARK";

    /**
     * S我的任务
     */
    public static final String ACTIVITY_URL_SALE_STORE_TASK = ROOT_URL + "ACTIVITY_URL_SALE_STORE_TASK";

    /**
     * S司机后台信息
     */
    public static final String ACTIVITY_URL_SALE_DRIVER_ORDER_LIST = ROOT_URL + "ACTIVITY_URL_SALE_DRIVER_ORDER_LIST";

    /**
     * C端预约售后查询
     */
    public static final String ACTIVITY_URL_MALL_ORDER_TRANCE_SCHED = ROOT_URL + "ACTIVITY_URL_MALL_ORDER_TRANCE_SCHED";

    /**
     * C端预约退货
     */
    public static final String ACTIVITY_URL_MALL_GOOD_RETURN_DETAIL = ROOT_URL + "ACTIVITY_URL_MALL_GOOD_RETURN_DETAIL";
    /**
     * C端物流轨迹详情
     */
    public static final String ACTIVITY_URL_MALL_ORDER_TRACE = ROOT_URL + "ACTIVITY_URL_MALL_ORDER_TRACE";

    /**
     * C端个人优惠券列表
     */
    public static final String ACTIVITY_URL_USER_MY_COUPON = ROOT_URL + "ACTIVITY_URL_USER_MY_COUPON";

    /**
     * 选择客户
     */
    public static final String ACTIVITY_URL_SELECT_CUSTOMER = ROOT_URL + "ACTIVITY_URL_SELECT_CUSTOMER";

    /**
     * C首页秒杀详情界面
     */
    public static final String ACTIVITY_URL_MALL_GOOD_DETAIL_V1 = ROOT_URL + "ACTIVITY_URL_MALL_GOOD_DETAIL_V1";

    /**
     * C购物车下单
     */
    public static final String ACTIVITY_URL_CART_PRE_ORDER_NEW = ROOT_URL + "ACTIVITY_URL_CART_PRE_ORDER_NEW";

    /**
     * C购物车下单选择优惠卷界面
     */
    public static final String ACTIVITY_URL_MALL_PAY_CHOOSE_COUPON = ROOT_URL + "ACTIVITY_URL_MALL_PAY_CHOOSE_COUPON";

    /**
     * C预约支付选择优惠券详情页
     */
    public static final String ACTIVITY_URL_MALL_PAY_COUPON_DETAIL = ROOT_URL + "ACTIVITY_URL_MALL_PAY_COUPON_DETAIL";

    /**
     * 我的订货支付回退
     */
    public static final String ACTIVITY_URL_USER_MY_PAY = ROOT_URL + "ACTIVITY_URL_USER_MY_PAY";

    /**
     * 门店H5优惠活动跳过去的界面
     */
    public static final String ACTIVITY_URL_WEBDETAIL_V1 = ROOT_URL + "ACTIVITY_URL_WEBDETAIL_V1";

    /**
     * 订单支付界面-商圈支付
     */
    public static final String ACTIVITY_URL_CHOOSE_PAY_ORDER = ROOT_URL + "ACTIVITY_URL_CHOOSE_PAY_ORDER";

    /**
     * Web支付界面
     */
    public static final String ACTIVITY_URL_USER_WEB_PAY = ROOT_URL + "ACTIVITY_URL_USER_WEB_PAY";

    /**
     * web支付调用
     */
    public static final String ACTIVITY_URL_USER_ORDER_PAY = ROOT_URL + "ACTIVITY_URL_USER_ORDER_PAY";

    /**
     * web支付调用V1
     */
    public static final String ACTIVITY_URL_USER_ORDER_PAY_V1 = ROOT_URL + "ACTIVITY_URL_USER_ORDER_PAY_V1";

    /**
     * 经销商热线支付VI
     */
    public static final String ACTIVITY_URL_USER_ORDER_PAY_PARTNER_V1 = ROOT_URL + "ACTIVITY_URL_USER_ORDER_PAY_PARTNER_V1";

    /**
     * 内部用户支付记录
     */
    public static final String ACTIVITY_URL_USER_ORDER_PAY_RECORD = ROOT_URL + "ACTIVITY_URL_USER_ORDER_PAY_RECORD";

    /**
     * 常用订单商品
     */
    public static final String ACTIVITY_URL_USER_USUALLY_ORDER = ROOT_URL + "ACTIVITY_URL_USER_USUALLY_ORDER";

    /**
     * 内部用户关注的商品
     */
    public static final String ACTIVITY_URL_USER_ATTENTION_GOODS = ROOT_URL + "ACTIVITY_URL_USER_ATTENTION_GOODS";

    /**
     * 内部用户-退货商品详情
     */
    public static final String ACTIVITY_URL_USER_RETURN_GOOD = ROOT_URL + "ACTIVITY_URL_USER_RETURN_GOOD";

    /**
     * 内部用户关注的商品列表
     */
    public static final String ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH = ROOT_URL + "ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH";

    /**
     * 内部用户搜索关注的商品列表
     */
    public static final String ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH_LIST = ROOT_URL + "ACTIVITY_URL_USER_ATTENTION_GOODS_SEARCH_LIST";

    /**
     * 订单搜索-订单详情
     */
    public static final String ACTIVITY_URL_USER_ORDER_DETAIL_V1 = ROOT_URL + "ACTIVITY_URL_USER_ORDER_DETAIL_V1";

    /**
     * 订单搜索-订单详情
     */
    public static final String ACTIVITY_URL_USER_ORDER_DETAIL = ROOT_URL + "ACTIVITY_URL_USER_ORDER_DETAIL";

    /**
     * 经销商用户订单搜索V1
     */
    public static final String ACTIVITY_URL_DSR_USER_ORDER_SEARCH_V1 = ROOT_URL + "ACTIVITY_URL_DSR_USER_ORDER_SEARCH_V1";

    /**
     * 订单搜索-筛选
     */
    public static final String ACTIVITY_SEARCH_ORDER_FILTER = ROOT_URL + "ACTIVITY_SEARCH_ORDER_FILTER";

    /**
     * DSR选择地址
     */
    public static final String ACTIVITY_URL_LOCATION_ADDRESS = ROOT_URL + "ACTIVITY_URL_LOCATION_ADDRESS";

    /**
     * DSR实时营业额
     */
    public static final String ACTIVITY_URL_DSR_REAL_TIME_PERFORMANCE = ROOT_URL + "ACTIVITY_URL_DSR_REAL_TIME_PERFORMANCE";

    /**
     * 经销商线下商品
     */
    public static final String ACTIVITY_URL_MALL_OFFLINE_GOOD_LIST = ROOT_URL + "ACTIVITY_URL_MALL_OFFLINE_GOOD_LIST";

    /**
     * 经销商线下商品查看详情
     */
    public static final String ACTIVITY_URL_MALL_GOOD_DETAIL = ROOT_URL + "ACTIVITY_URL_MALL_GOOD_DETAIL";

    /**
     * 订单评价
     */
    public static final String ACTIVITY_URL_MALL_ORDER_COMMENT = ROOT_URL + "ACTIVITY_URL_MALL_ORDER_COMMENT";

    /**
     * 顾问签到
     */
    public static final String ACTIVITY_URL_JOIN_VISIT_PLANE = ROOT_URL + "ACTIVITY_URL_JOIN_VISIT_PLANE";

    /**
     * 公司日程详情
     */
    public static final String ACTIVITY_COMPANY_AGENDA_DETAIL = ROOT_URL + "ACTIVITY_COMPANY_AGENDA_DETAIL";


    /**
     * 公司日程
     */
    public static final String ACTIVITY_COMPANY_AGENDA = ROOT_URL + "ACTIVITY_COMPANY_AGENDA";

    /**
     * 公司日程日程详情
     */
    public static final String ACTIVITY_COMPANY_AGENDA_DETAIL_V1 = ROOT_URL + "ACTIVITY_COMPANY_AGENDA_DETAIL_V1";

    /**
     * 我的日程
     */
    public static final String ACTIVITY_MY_AGENDA = ROOT_URL + "ACTIVITY_MY_AGENDA";

    /**
     * 我的日程详情
     */
    public static final String ACTIVITY_MY_AGENDA_DETAIL = ROOT_URL + "ACTIVITY_MY_AGENDA_DETAIL";

    /**
     * 我的收款
     */
    public static final String ACTIVITY_RECEIPT_AGENDA = ROOT_URL + "ACTIVITY_RECEIPT_AGENDA";

    /**
     * 我的收款-收款聚合列表
     */
    public static final String ACTIVITY_RECEIPT_COLLECY_ORDER_LIST = ROOT_URL + "ACTIVITY_RECEIPT_COLLECY_ORDER_LIST";

    /**
     * 我的收款-收款订单列表
     */
    public static final String ACTIVITY_RECEIPT_ORDER_LIST = ROOT_URL + "ACTIVITY_RECEIPT_ORDER_LIST";

    /**
     * 我的收款-收款多订单筛选
     */
    public static final String ACTIVITY_RECEIPT_FILTER = ROOT_URL + "ACTIVITY_RECEIPT_FILTER";


    /**
     * 意向阵地
     * 订单列表
     */
    public static final String ACTIVITY_CHECK_ORDER_LIST = ROOT_URL + "ACTIVITY_CHECK_ORDER_LIST";

    /**
     * 意向阵地
     * 送货单列表
     */
    public static final String ACTIVITY_DELIVERED_ORDER_LIST = ROOT_URL + "ACTIVITY_DELIVERED_ORDER_LIST";


    /**
     * 意向阵地
     * 送货单-支付商品列表
     */
    public static final String ACTIVITY_DELIVERED_PC_ITEM_LIST = ROOT_URL + "ACTIVITY_DELIVERED_PC_ITEM_LIST";

    /**
     * 意向阵地
     * 送货单-收款（支付）订单列表
     */
    public static final String ACTIVITY_DELIVERED_COLL_PAYMENT_ORDER_LIST = ROOT_URL + "ACTIVITY_DELIVERED_COLL_PAYMENT_ORDER_LIST";

    /**
     * 销售代表-首页-拜访代理商/拜访客户-常用客户
     * */
    public static final String ACTIVITY_COMMON_CUSTOMER = ROOT_URL + "ACTIVITY_COMMON_CUSTOMER";

    /**
     * 销售代表-首页-拜访代理商/拜访客户-联系人
     * */
    public static final String ACTIVITY_CUSTOMER_CONTACTS = ROOT_URL + "ACTIVITY_CUSTOMER_CONTACTS";

    /**
     * 销售代表-首页-拜访代理商/拜访客户-常用客户-搜索
     * */
    public static final String ACTIVITY_CUSTOMER_CONTACTS_SEARCH = ROOT_URL + "ACTIVITY_CUSTOMER_CONTACTS_SEARCH";


    /**
     * 销售代表-首页-拜访代理商/拜访客户-余额界面
     * */
    public static final String ACTIVITY_CUSTOMER_CONTACTS_BALANCE = ROOT_URL + "ACTIVITY_CUSTOMER_CONTACTS_BALANCE";

    /**
     * 销售代表-首页-费用列表
     * */
    public static final String ACTIVITY_CUSTOMER_COST_LIST = ROOT_URL + "ACTIVITY_CUSTOMER_COST_LIST";

    /**
     * 销售代表-首页-申请费用
     * */
    public static final String ACTIVITY_CUSTOMER_COST_APPLY= ROOT_URL + "ACTIVITY_CUSTOMER_COST_APPLY";


    /**
     * 销售代表-首页-确认费用
     * */
    public static final String ACTIVITY_CUSTOMER_COST_CONFIRM= ROOT_URL + "ACTIVITY_CUSTOMER_COST_CONFIRM";

    /**
     * 销售代表-首页-申请费用搜索
     * */
    public static final String ACTIVITY_CUSTOMER_COST_SEARCH = ROOT_URL + "ACTIVITY_CUSTOMER_COST_SEARCH";


    /**
     * 销售代表-首页-申请费用-商品列表
     * */
    public static final String ACTIVITY_CUSTOMER_ITEM_LIST = ROOT_URL + "ACTIVITY_CUSTOMER_ITEM_LIST";


    /**
     *  意向阵地
     *  费用详情
     * */
    public static final String ACTIVITY_CUSTOMER_COST_DETAIL = ROOT_URL + "ACTIVITY_CUSTOMER_COST_DETAIL";


    /**
     *  意向阵地
     *  费用详情-商品列表
     * */
    public static final String ACTIVITY_ITEM_CUSTOMER_LIST = ROOT_URL + "ACTIVITY_ITEM_CUSTOMER_LIST";


    /**
     *  意向阵地
     *  费用详情-商品编辑
     * */
    public static final String ACTIVITY_EDIT_COST_ITEM = ROOT_URL + "ACTIVITY_EDIT_COST_ITEM";

    /**
     *  意向阵地
     *  费用详情-添加商品
     * */
    public static final String ACTIVITY_ADD_COST_ITEM = ROOT_URL + "ACTIVITY_ADD_COST_ITEM";

    /**
     *  意向阵地
     *  销售行为分析
     * */
    public static final String ACTIVITY_XD_FILTER = ROOT_URL + "ACTIVITY_XD_FILTER";

    /**
     *  销售行为分析-列表
     * */
    public static final String ACTIVITY_XD_LIST = ROOT_URL + "ACTIVITY_XD_LIST";

    /**
     *  销售行为分析-代理商订货详情
     * */
    public static final String ACTIVITY_DSR_CG_DETAIL = ROOT_URL + "ACTIVITY_DSR_CG_DETAIL";

    /**
     *  销售行为分析-代理商铺货详情
     * */
    public static final String ACTIVITY_DSR_XD_DETAIL = ROOT_URL + "ACTIVITY_DSR_XD_DETAIL";

    /**
     *  销售行为分析-订单支付
     * */
    public static final String ACTIVITY_DSR_ORDER_PAY = ROOT_URL + "ACTIVITY_DSR_ORDER_PAY";

    /**
     *  销售行为分析-订单查询
     * */
    public static final String ACTIVITY_DSR_ORDER_SEARCH = ROOT_URL + "ACTIVITY_DSR_ORDER_SEARCH";

    /**
     *  销售行为分析-签收代付
     * */
    public static final String ACTIVITY_DSR_ORDER_QS_PAY = ROOT_URL + "ACTIVITY_DSR_ORDER_QS_PAY";

    /**
     *  销售行为分析-内部选择员工/客户/商品界面搜索
     * */
    public static final String ACTIVITY_DSR_SALES_SEARCH = ROOT_URL + "ACTIVITY_DSR_SALES_SEARCH";

    /**
     * 销售代表-费用结算-选择派送单
     * */
    public static final String ACTIVITY_CUSTOMER_COST_BILL_LIST = ROOT_URL + "ACTIVITY_CUSTOMER_COST_BILL_LIST";

    /**
     *  销售行为分析-授权充值-余额详情
     * */
    public static final String ACTIVITY_USER_REFUND_BALANCE = ROOT_URL + "ACTIVITY_USER_REFUND_BALANCE";

    /**
     *  销售行为分析-授权充值-余额详情明细
     * */
    public static final String ACTIVITY_USER_REFUND_BALANCE_LIST = ROOT_URL + "ACTIVITY_USER_REFUND_BALANCE_LIST";

    /**
     * 费用管理
     * */
    public static final String ACTIVITY_COST_MANAGE = ROOT_URL + "ACTIVITY_COST_MANAGE";

    /**
     * 首页-本月销售数据
     * */
    public static final String ACTIVITY_SALE_LIST_RESULT = ROOT_URL + "ACTIVITY_SALE_LIST_RESULT";


    /**
     *  本月销售数据-客户-筛选
     * */
    public static final String ACTIVITY_CUSTOMER_FILTER_V = ROOT_URL + "ACTIVITY_CUSTOMER_FILTER_V";

    /**
     *  本月销售数据-订单-筛选
     * */
    public static final String ACTIVITY_ORDER_FILTER_V = ROOT_URL + "ACTIVITY_ORDER_FILTER_V";

    /**
     * 客户自定义排序-筛选
     * */
    public static final String ACTIVITY_CUSTOMER_FILTER = ROOT_URL + "ACTIVITY_CUSTOMER_FILTER";

    /**
     * 订单自定义排序-筛选
     * */
    public static final String ACTIVITY_ORDER_FILTER = ROOT_URL + "ACTIVITY_ORDER_FILTER";

    /**本月销售数据-客户列表*/
    public static final String ACTIVITY_CUSTOMER_SALE_LIST= ROOT_URL + "ACTIVITY_CUSTOMER_SALE_LIST";
    /**本月销售数据-客户列表 new*/
    public static final String ACTIVITY_CUSTOMER_SALE_LIST_V2= ROOT_URL + "ACTIVITY_CUSTOMER_SALE_LIST_V2";

    /**本月销售数据-退货列表*/
    public static final String ACTIVITY_RETURNED_SALE_LIST= ROOT_URL + "ACTIVITY_RETURNED_SALE_LIST";

    /**退货订单列表*/
    public static final String ACTIVITY_RETURNED_ORDER_LIST = ROOT_URL + "ACTIVITY_RETURNED_ORDER_LIST";

    /**本月销售数据-金牌商品列表*/
    public static final String ACTIVITY_GOLDEN_SALE_LIST= ROOT_URL + "ACTIVITY_GOLDEN_SALE_LIST";
    
    /**本月销售数据-金牌客户列表*/
    public static final String ACTIVITY_CUSTOMER_GOLDEN_SALE_LIST= ROOT_URL + "ACTIVITY_CUSTOMER_GOLDEN_SALE_LIST";

    /**本月销售数据-优质客户列表*/
    public static final String ACTIVITY_CUSTOMER_GOOD_SALE_LIST= ROOT_URL + "ACTIVITY_CUSTOMER_GOOD_SALE_LIST";

    /**本月销售数据-小账本列表*/
    public static final String ACTIVITY_DEBT_SALE_LIST= ROOT_URL + "ACTIVITY_DEBT_SALE_LIST";

    /**本月销售数据-客户列表*/
    public static final String ACTIVITY_CUSTOMER_SALE_LIST_V= ROOT_URL + "ACTIVITY_CUSTOMER_SALE_LIST_V";

    /**品牌库存*/
    public static final String ACTIVITY_GOODS_SALE_LIST= ROOT_URL + "ACTIVITY_GOODS_SALE_LIST";

    /**客户订单列表*/
    public static final String ACTIVITY_CUSTOMER_ORDER_LIST = ROOT_URL + "ACTIVITY_CUSTOMER_ORDER_LIST";

    /**商品排序*/
    public static final String ACTIVITY_GOODS_SORT = ROOT_URL + "ACTIVITY_GOODS_SORT";

    /**退货详情*/
    public static final String ACTIVITY_RETURN_DETAIL = ROOT_URL + "ACTIVITY_RETURN_DETAIL";

    /**退货申请*/
    public static final String ACTIVITY_RETURN_APPLY = ROOT_URL + "ACTIVITY_RETURN_APPLY";
    /**退货商品搜索*/
    public static final String ACTIVITY_RETURN_SEARCH = ROOT_URL + "ACTIVITY_RETURN_SEARCH";
    /**退货确认*/
    public static final String ACTIVITY_RETURN_CONFIRM = ROOT_URL + "ACTIVITY_RETURN_CONFIRM";
    /**退货商品详情*/
    public static final String ACTIVITY_RETURN_ITEM_CONFIRM = ROOT_URL + "ACTIVITY_RETURN_ITEM_CONFIRM";

    /**品牌库存-筛选*/
    public static final String ACTIVITY_GOODS_FILTER = ROOT_URL + "ACTIVITY_GOODS_FILTER";

    /**客户排序设置*/
    public static final String ACTIVITY_CUSTOMER_SORT_SETTING = ROOT_URL + "ACTIVITY_CUSTOMER_SORT_SETTING";

    /**品牌库存-欠货订单列表*/
    public static final String ACTIVITY_DEBT_ORDER_LIST = ROOT_URL + "ACTIVITY_DEBT_ORDER_LIST";

    /**
     * Path /app/ACTIVITY_NEW_CUSTOMERS. This field and the three after it carry no description, so
     * the string itself, the prefix plus the field name, is all that identifies them. The next
     * field differs only by the singular CUSTOMER and a _LIST suffix, giving
     * /app/ACTIVITY_NEW_CUSTOMER_LIST. These are two distinct strings, and a caller that uses one
     * in place of the other gets a different path, with no error raised at compile time.
     */
    public static final String ACTIVITY_NEW_CUSTOMERS = ROOT_URL + "ACTIVITY_NEW_CUSTOMERS";
    /**
     * Path /app/ACTIVITY_NEW_CUSTOMER_LIST, formed as ROOT_URL joined with the field name. Like
     * every value in this class it is a constant expression, so Java accepts it wherever a
     * compile-time constant is required. That includes the value of a String annotation element
     * and a case label in a switch on a String. A non-constant initializer, such as one calling a
     * method, would make it unusable in those places.
     */
    public static final String ACTIVITY_NEW_CUSTOMER_LIST = ROOT_URL + "ACTIVITY_NEW_CUSTOMER_LIST";
    /**
     * Path /app/ACTIVITY_D_ORDER_SEARCH_LIST. Its text differs from
     * ACTIVITY_URL_USER_ORDER_SEARCH_LIST and ACTIVITY_DSR_ORDER_SEARCH declared above, even
     * though the names look alike. Code comparing paths with String.equals therefore treats all
     * three as separate values. The value is fixed at compile time and can be relied on not to
     * change while the program runs.
     */
    public static final String ACTIVITY_D_ORDER_SEARCH_LIST = ROOT_URL + "ACTIVITY_D_ORDER_SEARCH_LIST";
    /**
     * Path /app/ACTIVITY_BIG_CHART. The initializer uses only ROOT_URL and a string literal, so
     * reading this field from another class does not trigger initialization of this class: the
     * reader already holds the folded string. Like its neighbours it has no description, and its
     * meaning rests entirely on where other code uses the value.
     */
    public static final String ACTIVITY_BIG_CHART = ROOT_URL + "ACTIVITY_BIG_CHART";

    /**客户管理-客户分析*/
    public static final String ACTIVITY_CUSTOMER_ANALYSE = ROOT_URL + "ACTIVITY_CUSTOMER_ANALYSE";

    /**客户管理-记录*/
    public static final String ACTIVITY_CUSTOMER_DETAIL = ROOT_URL + "ACTIVITY_CUSTOMER_DETAIL";

    /**商品管理-销量分析*/
    public static final String ACTIVITY_ITEM_ANALYSE = ROOT_URL + "ACTIVITY_ITEM_ANALYSE";

    /**目标设置*/
    public static final String ACTIVITY_TARGET_SETTING = ROOT_URL + "ACTIVITY_TARGET_SETTING";

    /**目标列表*/
    public static final String ACTIVITY_TARGET_LIST = ROOT_URL + "ACTIVITY_TARGET_LIST";
    /**客户管理-新增客户*/
    public static final String ACTIVITY_CUSTOMER_ADD = ROOT_URL + "ACTIVITY_CUSTOMER_ADD";

    /**
     * Path /app/ACTIVITY_DELIVERY_FILTER, the first of three delivery entries near the end of the
     * class. Its text is not a prefix of either detail path that follows. It therefore stays
     * distinguishable from them even under a starts-with or contains comparison, not only under
     * exact equality.
     */
    public static final String ACTIVITY_DELIVERY_FILTER = ROOT_URL + "ACTIVITY_DELIVERY_FILTER";

    /**
     * Path /app/ACTIVITY_DELIVERY_DETAIL. This string is an exact prefix of the next value,
     * /app/ACTIVITY_DELIVERY_DETAIL_V2. Telling the two apart needs whole-string equality. A
     * startsWith or contains test against this value would also match the V2 path, so that
     * comparison would treat a request for V2 as this one.
     */
    public static final String ACTIVITY_DELIVERY_DETAIL = ROOT_URL + "ACTIVITY_DELIVERY_DETAIL";

    /**
     * Path /app/ACTIVITY_DELIVERY_DETAIL_V2, which differs from the value above only by the _V2
     * suffix. Both fields exist side by side, so the choice between them rests with whoever reads
     * the constant. The same base-plus-suffix pattern appears elsewhere in the class, for example
     * ACTIVITY_URL_USER_ORDER_PAY and ACTIVITY_URL_USER_ORDER_PAY_V1. Each of those pairs also
     * yields two distinct strings in which the shorter is a prefix of the longer.
     */
    public static final String ACTIVITY_DELIVERY_DETAIL_V2 = ROOT_URL + "ACTIVITY_DELIVERY_DETAIL_V2";

    /**
     * Path /app/AC_SALE_ORDER_DETAIL. Unlike its neighbours, this field name begins with AC_
     * rather than ACTIVITY_, and the literal repeats that shorter name. The value is therefore
     * /app/AC_SALE_ORDER_DETAIL, not /app/ACTIVITY_SALE_ORDER_DETAIL. Any code that builds or
     * splits these paths on the assumption of an ACTIVITY_ segment would not match this one.
     */
    public static final String AC_SALE_ORDER_DETAIL = ROOT_URL + "AC_SALE_ORDER_DETAIL";

    /**
     * Path /app/ACTIVITY_SWITCH_DT, the last constant; it keeps the same rule of prefix plus its
     * own field name as the rest. Entries appended after it should follow that rule, so each new
     * value stays different from every existing one and remains a constant expression usable in
     * annotations and switch labels.
     */
    public static final String ACTIVITY_SWITCH_DT = ROOT_URL + "ACTIVITY_SWITCH_DT";
}
