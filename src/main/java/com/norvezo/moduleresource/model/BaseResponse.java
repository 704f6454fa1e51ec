/*
 * Generic Gson response envelope: retcode and retmsg map onto code and msg, the typed payload sits
 * in data, and error and error_code are filled by their own names.
 */
package com.norvezo.moduleresource.model;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 服务器返回的基类
 */
public class BaseResponse<T> {

    public static final int CODE_AUTH_ERROR = -401;
    public static final int CODE_VERSION_ERROR = -406;
    public static final int CODE_SUCCESS = 0;

    @SerializedName("retcode")
    public int code;
    @SerializedName("retmsg")
    public String msg;
    public T data;

    public String error;
    public int error_code;
}
