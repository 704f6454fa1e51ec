package com.gartarel.zhidingbao.mvp.ui.utils

/**
 * These map codes to display labels. A code not listed looks up as null.
 */
object CostConstant {
    var apTypeMap = mapOf(
            "N" to "正常代垫",
            "PM" to "促销代垫",
            "SP" to "自付费用",
            "GAP" to "差价",
            "OTH1" to "其他1",
            "OTH2" to "其他2",
            "OTH3" to "其他3",
            "OTH4" to "其他4",
            "OTH5" to "其他5"
    )

    var settlementMethodMap = mapOf(
            "FP" to "发票/报销",
            "PK" to "票扣",
            "ZK" to "账扣"
    )

}
