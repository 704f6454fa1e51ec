/*
 * Adds no fields to BaseResponse and serves as a separate response type.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

import com.norvezo.moduleresource.model.BaseResponse;

public class CustomerOrderPodResponse extends BaseResponse {
}
