package com.norvezo.moduleresource.model;

/**
 * Declared from basic to advanced; ordinal() and compareTo follow that order.
 */
public enum VersionTypeEnum {

    /** 基础版 */
    BASIC,
    /** 专业版 */
    PROFESSION,
    /** 高级版 */
    ADVANCED

}
