/*
 * Builds text for the current month's progress and the current year and month from a fresh
 * Calendar on every call, and checks whether a string looks like a phone number.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import com.norvezo.moduleresource.utils.CalculateUtils

import java.util.Calendar
import java.util.regex.Pattern

object TextFormatUtil {

    /**
     * 获取当前日期进度
     */
    fun getCurrentDateProgress(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val monthDays = when (currentMonth) {
            1 -> {
                31
            }
            2 -> {
                if (isLeapYear(year)) {
                    29
                } else {
                    28
                }
            }
            3, 5, 10, 12, 7, 8 -> {
                31
            }
            else -> {
                30
            }
        }
        // The day is divided by the month length at two decimals, then multiplied by 100 at zero
        // decimals. For example, day 10 of a 31-day month gives 0.32, shown as "32%".
        return CalculateUtils.mul(CalculateUtils.div(day.toString(), monthDays.toString(), 2), "100", 0).toString() + "%"
    }

    /**
     * 判断是否为闰年
     */
    private fun isLeapYear(year: Int): Boolean {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
    }

    /**
     * 获取当前日期年月
     */
    fun  getYearMouthFormat():String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1

        // The month is not zero-padded and sits between the 年 and 月 markers.
        return "$year" + "年" + currentMonth + "月"
    }

    /**
     * 判断手机号
     */
    fun  isPhoneMobile(str: String?):Boolean {
        // Matches exactly 11 digits, optionally preceded by one "+" or "-".
        val p: Pattern = Pattern.compile("^[-\\+]?[\\d]{11}$")
        val m = p.matcher(str)
        return m.matches()
    }
}
