/*
 * Event carrying an int device status code in a public field set at construction.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 发送蓝牙连接状态
 */
public class EventBlueToothConnectStatu {
    public int deviceStatu;
    public EventBlueToothConnectStatu(int deviceStatu){
        this.deviceStatu = deviceStatu;
    }
}
