/*
 * Identifies one order by its pc and order numbers and ids. RequestParams sends a list of these
 * with one shared lat and lng pair, while RequestParam carries a single order with its own lat and
 * lng.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dm;

import java.util.List;

public class DeliverySignBean {
    public String pc_num;
    public String pc_id;
    public String order_num;
    public String order_id;

    public static class RequestParams {
        public String lat;
        public String lng;
        public List<DeliverySignBean> order_list;
    }

    public static class RequestParam {
        public String pc_num;
        public String pc_id;
        public String order_num;
        public String order_id;
        public String lat;
        public String lng;
    }
}
