package com.norvezo.commonsdk.core;

/**
 * Arouter 整合
 */
public interface RouterHub {
}
