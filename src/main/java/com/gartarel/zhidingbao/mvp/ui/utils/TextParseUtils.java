/*
 * Static helpers that turn backend order codes and flags into Chinese display labels, decide
 * whether print and checked controls should show, and build request parameter maps from cart item
 * and promotion objects. They also generate ship-date and time-slot choices, pull an order id out
 * of clipboard text, and format image URLs and amounts. The methods share no state of their own;
 * isShowPrint reads the current user type, user info and a preference entry from singletons. The
 * four order-label mappers and formatAmountNumber call methods on their argument directly, so a
 * null input throws.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.text.TextUtils;

import com.gartarel.zhidingbao.BuildConfig;
import com.gartarel.zhidingbao.mvp.model.entity.CartPromResponse;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.entity.ShipDateEntry;
import com.gartarel.zhidingbao.mvp.model.entity.ShipTimeAreaEntry;
import com.norvezo.moduleresource.manager.UserManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextParseUtils {

    /**
     * Matches the status code case-insensitively to its label; an unknown code gives the empty
     * string.
     */
    public static String getOrderStatuStr(String orderStatus) {

        String statu = "";

        if (orderStatus.equalsIgnoreCase("DRAFT")) {
            statu = "草稿";
        } else if (orderStatus.equalsIgnoreCase("SUBMIT")) {
            statu = "已提交";
        } else if (orderStatus.equalsIgnoreCase("APPROVED")) {
            statu = "已确认";
        } else if (orderStatus.equalsIgnoreCase("PRINT")) {
            statu = "已打印";
        } else if (orderStatus.equalsIgnoreCase("CHECK")) {
            statu = "已发货";
        } else if (orderStatus.equalsIgnoreCase("POD")) {
            statu = "已收货";
        }

        return statu;
    }

    /**
     * Pay-status codes Y, N and P map to labels; any other value gives "".
     */
    public static String getOrderPayStatuStr(String payStatus) {

        String statu = "";

        if (payStatus.equalsIgnoreCase("Y")) {
            statu = "已支付";
        } else if (payStatus.equalsIgnoreCase("N")) {
            statu = "未支付";
        } else if (payStatus.equalsIgnoreCase("P")) {
            statu = "部分支付";
        }

        return statu;
    }

    /**
     * Only "Y" (any case) counts as printed; every other non-null value, including "", gets the
     * not-printed label.
     */
    public static String getOrderPrintStatuStr(String printFlag) {

        String statu = "";

        if (printFlag.equalsIgnoreCase("Y")) {
            statu = "已打印";
        } else {
            statu = "未打印";
        }

        return statu;
    }

    /**
     * Uses the same Y/N/P mapping and labels as getOrderPayStatuStr, applied to the credit status.
     */
    public static String getOrderCreditStatuStr(String creditStatus) {

        String statu = "";

        if (creditStatus.equalsIgnoreCase("Y")) {
            statu = "已支付";
        } else if (creditStatus.equalsIgnoreCase("N")) {
            statu = "未支付";
        } else if (creditStatus.equalsIgnoreCase("P")) {
            statu = "部分支付";
        }

        return statu;
    }

    /**
     * Print is offered only for user type XSDB, only when both the current DT entry's
     * print_flag_dt and the user's print_flag_user are "Y", and only for status APPROVED, PRINT or
     * CHECK; every other path falls through to false.
     */
    public static boolean isShowPrint(String status) {
        switch (UserManager.getInstance().getUserType()) {
            case XSDB:
                DTSwicthEntry swicthEntry = PreferenceManager.getInstance().getCurrentDTEntry();

                // 有打印权限
                if ("Y".equals(swicthEntry.print_flag_dt) && "Y".equals(UserManager.getInstance().getUserInfo().print_flag_user)) {
                    return "APPROVED".equalsIgnoreCase(status) || "PRINT".equalsIgnoreCase(status) || "CHECK".equalsIgnoreCase(status);
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * True only when status_pay is anything but "Y" (null included), online_pay_flag is not
     * exactly "" (null passes this test), and the status is APPROVED, PRINT, CHECK or POD.
     */
    public static boolean isShowOrderChecked(String status, String status_pay, String online_pay_flag) {

        if (!("Y".equals(status_pay)) && !"".equals(online_pay_flag)) {
            return "APPROVED".equalsIgnoreCase(status) || "PRINT".equalsIgnoreCase(status) || "CHECK".equalsIgnoreCase(status) || "POD".equalsIgnoreCase(status);
        }
        return false;
    }

    /**
     * Drops everything from the first '.' on, e.g. "10:15:30.000" becomes "10:15:30"; null, empty
     * and dot-free strings come back unchanged.
     */
    public static String getPromotionTime(String time) {

        if (TextUtils.isEmpty(time))
            return time;

        if (!time.contains("."))
            return time;

        return time.substring(0, time.indexOf("."));
    }

    /**
     * The head sets a device-width viewport with zooming off, stretches images to the full width
     * with auto height, and zeroes margins on all elements.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 用户剪切板信息解析 获取订单号
     *
     * @param copyStr 用于解析的剪切板数据
     */
    public static String getOrderIdFromCopyClip(String copyStr) {

        // The order id is the text between the third and fourth '&', base64-decoded by the
        // module's TextUtils with "" as its second argument. Any exception, such as null input or
        // fewer than four '&', is swallowed and "" is returned.
        String item_num = "";
        try {
            int startIndex = getFromIndex(copyStr, "&", 3);
            int endIndex = getFromIndex(copyStr, "&", 4);
            item_num = com.norvezo.moduleresource.utils.TextUtils.base64Decode(copyStr.substring(startIndex + 1, endIndex), "");
        } catch (Exception e) {

        }

        return item_num;
    }

    /**
     * Returns the start offset of the count-th match of modelStr, which is compiled as a regex, so
     * metacharacters must be escaped. Example: source "a&b&c&d&e", "&", count 3 gives 5. With
     * fewer than count matches the last find fails, and start() then throws IllegalStateException.
     */
    private static int getFromIndex(String source, String modelStr, Integer count) {
        Pattern slashPattern = Pattern.compile(modelStr);
        Matcher slashMatcher = slashPattern.matcher(source);
        int index = 0;
        while (slashMatcher.find()) {
            index++;
            if (index == count) {
                break;
            }
        }
        return slashMatcher.start();
    }

    /**
     * Gives 0 for null, blank, non-numeric or out-of-int-range text, so a real "0" cannot be told
     * apart from a failed parse.
     */
    public static int stringConvertIneger(String text) {
        int i = 0;
        try {
            i = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Builds seven entries for consecutive days, from two days after today to eight days after,
     * each holding the weekday label, the Date, an "MM月dd日" text and false.
     */
    public static List<ShipDateEntry> getLastSevenDays() {

        List<ShipDateEntry> entries = new ArrayList<>();
        // Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday as 7.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        sdf.format(currentDate);

        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        // The first entry is two days ahead; Calendar.add rolls over month and year ends.
        cal.add(Calendar.DATE, 2);
        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        // Each later add moves one day forward before the next entry is built from the same
        // Calendar.
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));
        cal.add(Calendar.DATE, 1);

        entries.add(new ShipDateEntry(weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1], cal.getTime(), sdf.format(cal.getTime()), false));

        return entries;
    }

    //配送时间段
    public static List<ShipTimeAreaEntry> getSendAreaTimeList() {

        // Three fixed slots, all unselected: the full day first, then the morning and afternoon
        // halves.
        List<ShipTimeAreaEntry> entries = new ArrayList<>();


        entries.add(new ShipTimeAreaEntry("09:00-19:00", false));
        entries.add(new ShipTimeAreaEntry("09:00-12:00", false));
        entries.add(new ShipTimeAreaEntry("12:00-19:00", false));

        return entries;
    }

    /**
     * 获取购物车item详细
     * [{
     * “item_num":“2332" ,
     * “quantity":2 ,
     * “uom":"箱" ,
     * “conversion_rate":3 ,
     * “min_order_quantity":10 ,
     * “net_price":9.56 ,
     * “unit_price":10.56 ,
     * “flow_price_flag":”N“ ,
     * “prom_price_flag“:”N“ ,
     * “prom_header_num":”“
     * }，
     * …]
     */
    public static List<Map<String, Object>> getCartItemListParam(List<SearchGoodResponse.SearchGoodItem> goodItems) {

        // Returns null, not an empty list, for null or empty input, so callers must check for
        // null.
        if (goodItems == null || goodItems.size() == 0)
            return null;

        // Each item becomes its own HashMap with the ten keys shown above, in input order; values
        // are stored as they are, without conversion.
        List<Map<String, Object>> params = new ArrayList<>(goodItems.size());

        for (int i = 0; i < goodItems.size(); i++) {
            SearchGoodResponse.SearchGoodItem item = goodItems.get(i);
            Map<String, Object> param = new HashMap<>();
            params.add(param);
            param.put("item_num", item.item_num);
            param.put("quantity", item.quantity);

            param.put("uom", item.uom);
            param.put("conversion_rate", item.conversion_rate);
            param.put("min_order_quantity", item.min_order_quantity);
            param.put("net_price", item.net_price);
            param.put("unit_price", item.unit_price);
            param.put("flow_price_flag", item.flow_price_flag);
            param.put("prom_price_flag", item.prom_price_flag);
            param.put("prom_header_num", item.prom_header_num);


        }

        return params;
    }

    /**
     * 获取购物车item详细
     * [
     * {
     * “prom_header_num": “” ,
     * “promotion_type":”PP“,
     * “match_result":”A“ ,
     * “discount_amount":23 ,
     * “get_item_sets":5 ,
     * “get_item_level":“LV0ITEM” ,
     * “item_list" : [{
     * “item_num":“2332" ,
     * “quantity":2 ,
     * “uom":"箱" ,
     * “conversion_rate":3 ,
     * “min_order_quantity":10 ,
     * “net_price":9.56 ,
     * “unit_price":10.56 ,
     * “flow_price_flag":”N“ ,
     * “prom_price_flag“:”N“ ,
     * “prom_header_num":”“
     * }，
     * …]
     * },
     * …
     * ]
     */
    public static List<Map<String, Object>> getCartOptionListParam(List<CartPromResponse.CartPromItem> goodItems) {

        // Null or empty input gives null, as in getCartItemListParam.
        if (goodItems == null || goodItems.size() == 0)
            return null;

        List<Map<String, Object>> params = new ArrayList<>(goodItems.size());

        for (int i = 0; i < goodItems.size(); i++) {
            CartPromResponse.CartPromItem cartPromItem = goodItems.get(i);
            Map<String, Object> promParam = new HashMap<>();
            params.add(promParam);

            // Each promotion becomes a map holding these six header keys, plus item_list when it
            // has items.
            promParam.put("prom_header_num", cartPromItem.prom_header_num);
            promParam.put("promotion_type", cartPromItem.promotion_type);
            promParam.put("match_result", cartPromItem.match_result);
            promParam.put("discount_amount", cartPromItem.discount_amount);
            promParam.put("get_item_sets", cartPromItem.get_item_sets);
            promParam.put("get_item_level", cartPromItem.get_item_level);

            //子项小商品
            if (cartPromItem.item_list != null && cartPromItem.item_list.size() > 0) {
                List<Map<String, Object>> pItemList = new ArrayList<>(cartPromItem.item_list.size());
                promParam.put("item_list", pItemList);

                for (int j = 0; j < cartPromItem.item_list.size(); j++) {
                    // Each child item is copied with the same ten keys as getCartItemListParam
                    // uses.
                    SearchGoodResponse.SearchGoodItem item = cartPromItem.item_list.get(j);
                    Map<String, Object> param = new HashMap<>();
                    pItemList.add(param);
                    param.put("item_num", item.item_num);
                    param.put("quantity", item.quantity);

                    param.put("uom", item.uom);
                    param.put("conversion_rate", item.conversion_rate);
                    param.put("min_order_quantity", item.min_order_quantity);
                    param.put("net_price", item.net_price);
                    param.put("unit_price", item.unit_price);
                    param.put("flow_price_flag", item.flow_price_flag);
                    param.put("prom_price_flag", item.prom_price_flag);
                    param.put("prom_header_num", item.prom_header_num);
                }
            }

        }

        return params;
    }

    /**
     * 是否是测试环境
     */
    public static boolean isTestEnviro() {
        // True in debug builds, false in release builds.
        return BuildConfig.DEBUG;
    }

    /**
     * "x-oss-process=style/lg.jpg"
     *
     * @param quality 0 ~ 3
     */
    public static String getQualityImageUrl(String path, int quality) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        // A path that already has a query string is returned untouched, so a style is never
        // appended to it.
        if (path.contains("?")) {
            return path;
        }
        // Only URLs containing one of these host or path fragments get an OSS processing style;
        // all others come back unchanged.
        if (path.contains("img.shop-images.example")
                || path.contains("oss-cn-hangzhou.aliyuncs.com/example-bucket")
                || path.contains("example-bucket.oss-cn-hangzhou.aliyuncs.com")
                || path.contains("ImageTest.svt")) {

            // Quality 0 maps to lg, 1 to md, 2 to sm and 3 to xs; any other value falls through to
            // the plain path. Example: ".../a.png" with quality 2 gives
            // ".../a.png?x-oss-process=style/sm.jpg".
            if(quality==0){
                return path + "?x-oss-process=style/lg.jpg";
            }else if(quality==1){
                return path + "?x-oss-process=style/md.jpg";
            }else if(quality==2){
                return path + "?x-oss-process=style/sm.jpg";
            }else if(quality==3){
                return path + "?x-oss-process=style/xs.jpg";
            }

        }
        return path;
    }

    /**
     * True only when the text parses as a float equal to zero, e.g. "0", "0.00" or "-0"; null or
     * non-numeric text gives false.
     */
    public static boolean isZero(String num) {
        boolean flag = false;
        try {
            float f_number = Float.parseFloat(num);
            if (f_number == 0.0f)
                flag = true;
        } catch (Exception e) {

        }
        return flag;
    }

    public static String formatAmountNumber(String am) {

        String symbol = "";
        String ram = am;
        // Every '-' in the text is removed, not only a leading one, and a single "-" is prefixed
        // to the result.
        if (am.contains("-")) {

            symbol = "-";
            ram = am.replace("-", "");
        }

        BigDecimal amount = null;
        try {
            amount = new BigDecimal(ram);
        } catch (Exception e) {
        }

        // Text that BigDecimal cannot parse is shown as "0".
        if (amount == null) {
            return "0";
        }

        // Below 1000 the value is shown as it is, without trailing zeros, e.g. "250.50" gives
        // "250.5".
        if (amount.compareTo(new BigDecimal(1000)) < 0) {
            return symbol + amount.stripTrailingZeros().toPlainString();
        }

        // From 1000 up to below 10000 it is divided by 1000, rounded half-up to two decimals, and
        // suffixed with k: "1500" gives 1.50, shown as "1.5k".
        if (amount.compareTo(new BigDecimal(10000)) < 0) {
            return symbol + amount.divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "k";
        }
        // From 10000 up it is divided by 10000 with a w suffix, e.g. "-123456" gives 12.3456,
        // rounded to 12.35, shown as "-12.35w".
        return symbol + amount.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "w";
    }
}
