/*
 * Callback that reports month and year changes as integer positions.
 */
package com.gartarel.zhidingbao.listener;

public interface IOnDateChangeListener {

    void onMonthChange(int pos);

    void onYearChange(int pos);

}
