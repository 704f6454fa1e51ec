/*
 * Callback with no arguments that asks the implementer to refresh everything.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnMyPayListener {

    void refreshAll();

}
