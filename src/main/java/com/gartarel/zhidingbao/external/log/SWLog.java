/*
 * Static logging entry points that take a message with an optional tag, plus LE to choose d, e or
 * i in log; every method body is empty, so calls write nothing.
 */
package com.gartarel.zhidingbao.external.log;

/**
 * 日志工具类
 */
public class SWLog {

    public static final String TAG = SWLog.class.getSimpleName();

    // 定义日志类型
    public enum LE {
        d, e, i
    }

    public static void i(String logText) {
    }

    public static void i(String tag, String logText) {
    }

    public static void d(String logText) {
    }

    public static void d(String tag, String logText) {
    }

    public static void e(String tag, String logText) {
    }

    public static void e(String msg) {
    }

    public static void log(LE log_type, String TAG, String msgs) {
    }
}
