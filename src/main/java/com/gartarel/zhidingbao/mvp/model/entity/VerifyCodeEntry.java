/*
 * Carries a verifyToken string and is marked Serializable, so the object can be serialized whole.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import com.norvezo.moduleresource.model.BaseResponse;

import java.io.Serializable;

public class VerifyCodeEntry extends BaseResponse implements Serializable {

    public String verifyToken;
}
