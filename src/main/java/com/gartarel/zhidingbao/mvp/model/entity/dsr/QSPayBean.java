/*
 * A response holding qrcode_url and req_id, with RequestParams carrying req_amount, account_id,
 * trans_id and order_id for the request.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

public class QSPayBean extends BaseResponse {

    /**
     * qrcode_url :
     * req_id :
     */

    public String qrcode_url;
    public String req_id;

    public static class RequestParams {

        public String req_amount;
        public String account_id;
        public String trans_id;
        public String order_id;

    }
}
