/*
 * Carries one WXACode string alongside the common BaseResponse fields.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class WXAcodeEnrty extends BaseResponse {

    public String WXACode;
}
