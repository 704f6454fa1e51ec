package com.norvezo.commonsdk.core;

/**
 * 共享常量信息
 */

public interface Constants {
    /**
     * 检查手机号码格式是否正确的正则表达式
     */
    String PHONE_REGULAR = "^1[3-9]\\d{9}$";
}
