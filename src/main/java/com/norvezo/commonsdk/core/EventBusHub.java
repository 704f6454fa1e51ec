package com.norvezo.commonsdk.core;

/**
 * EventBusHub 整合
 */
public interface EventBusHub {
}
