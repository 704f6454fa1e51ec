/*
 * Compares a date string with today's date formatted as yyyyMMdd in the default time zone,
 * ignoring case; a null origin throws.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static boolean isCurrentDay(String origin){
        String currentDay = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if(origin.equalsIgnoreCase(currentDay)){
            return true;
        }
        return false;
    }
}
