/*
 * Gson-mapped response envelope whose payload arrives under the data_list key, with retcode and
 * retmsg mapped onto code and msg.
 */
package com.norvezo.moduleresource.model;

import com.google.gson.annotations.SerializedName;

public class BaseDsrResponse<T> {

    @SerializedName("retcode")
    public int code;
    @SerializedName("retmsg")
    public String msg;
    public T data_list;

    public String error;
}
