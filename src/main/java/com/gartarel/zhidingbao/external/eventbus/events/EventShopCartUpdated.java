/*
 * Event carrying an int cartNum, which its only constructor sets.
 */
package com.gartarel.zhidingbao.external.eventbus.events;

/**
 * 购物车已更新，发送购物车数量
 */
public class EventShopCartUpdated {
    public int cartNum;

    public EventShopCartUpdated(int cartNum) {
        this.cartNum = cartNum;
    }
}
