/*
 * Response subclass that adds only a single req_state string to BaseResponse.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

public class PayReultPeekModel extends BaseResponse
{
    public String req_state;
}
