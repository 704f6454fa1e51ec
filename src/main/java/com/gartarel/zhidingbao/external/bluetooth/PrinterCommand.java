package com.gartarel.zhidingbao.external.bluetooth;

/**
 * 打印机指令集
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
