/*
 * Response wrapping customers as SaleRouteEntry.CustomItem; Gson skips keys without a matching
 * field, so sample keys like location_flag and customer_group_num fill nothing here.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.util.List;

public class SaleCustomEntry extends BaseResponse
{

    /**
     * customer_list : [{"customer_num":"xxx","customer_name":"门店1","location_flag":"N","lat":"x.x","lng":"x.x","customer_group_num":"xxx","customer_group_name":"门店组名称","contact_name":"联系人","phone_mobile":"手机"}]
     */

    public List<SaleRouteEntry.CustomItem> customer_list;
}
