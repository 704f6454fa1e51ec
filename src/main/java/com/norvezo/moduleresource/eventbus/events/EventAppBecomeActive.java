package com.norvezo.moduleresource.eventbus.events;

/**
 * 事件总线 - App 回到前台
 */
public class EventAppBecomeActive {

  /**
   * Carries no data; subscribers react to the event type alone.
   */
  public EventAppBecomeActive() {
  }
}
