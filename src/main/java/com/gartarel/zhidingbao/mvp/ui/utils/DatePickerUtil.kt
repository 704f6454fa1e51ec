/*
 * Gathers app-wide helpers for picking dates and options and for month, week and day arithmetic.
 * The two datePicker overloads build a pickerview TimePickerBuilder dialog and map a column count
 * to a six-flag year-to-second mask. They then restyle the built dialog so it spans the full width
 * at the bottom with a slide animation, show it, and deliver the confirmed Date through Callback.
 * The singlePicker overloads show a one-column options wheel and return the chosen string, and in
 * one case its index too. The date functions each start from a fresh Calendar, move it to the
 * given date or leave it at now, adjust one field, and format through FormatHelper's shared
 * formats.
 */
package com.gartarel.zhidingbao.mvp.ui.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gartarel.zhidingbao.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Holds no state of its own; every call builds its own Calendar or picker, so calls may come in
 * any order.
 */
object DatePickerUtil{

    interface Callback{
        /**
         * The default body is empty, so an implementer that does not override confirm ignores the
         * selection.
         */
        fun confirm(data: Date): Unit{}
    }

     /** 自定义时间选择器
      *      count = 1 -> 年
      *      count = 2 -> 年月
      *      count = 3 -> 年月日
      *      count = 4 -> 年月日时
      *      count = 5 -> 年月日时分
      *      count = 6 -> 年月日时分秒
      *每行显示个数
     */
     fun datePicker(context: Context , count: Int, callback: Callback, currentDate: Calendar = Calendar.getInstance()){

         // Flags are ordered year, month, day, hour, minute, second, and count turns on the first
         // count of them; for example, count 3 gives three true followed by three false. Zero,
         // negatives and anything above 5 fall to the else branch, which shows all six columns.
         val booleanArray =  when(count){
             1 -> booleanArrayOf(true,false,false,false,false,false)
             2 -> booleanArrayOf(true,true,false,false,false,false)
             3 -> booleanArrayOf(true,true,true,false,false,false)
             4 -> booleanArrayOf(true,true,true,true,false,false)
             5 -> booleanArrayOf(true,true,true,true,true,false)
             else -> booleanArrayOf(true,true,true,true,true,true)
         }

         // Declared before the builder so the cancel listener can capture it; it stays null until
         // build() returns and is then filled from pvTime.dialog.
         var dialog: Dialog? = null

         val pvTime = TimePickerBuilder(context, OnTimeSelectListener{ date, v ->
                // 选中事件回调
                callback.confirm(date)
            })
            // 选择头部回调
            .setTimeSelectChangeListener(OnTimeSelectChangeListener {
            })
             // 是否全部显示
            .setType(booleanArray)
            // 是否显示对话框
            .isDialog(true)
             // canbar取消回调
            .addOnCancelClickListener{
                // Runs only when the user clicks cancel, by which time dialog has been assigned,
                // so the safe call reaches the built dialog.
                dialog?.dismiss()
            }
             // 当前日期
            .setDate(currentDate)
             // 取消锁显示的颜色
            .setCancelColor(Color.parseColor("#333333"))
             // 确定按钮显示的颜色
            .setSubmitColor(Color.parseColor("#FE5252"))
            // 副标题的字体大小
            .setSubCalSize(14)
            // 显示多少行
            .setItemVisibleCount(5)
            // 每项之间的高度
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()

         // If the picker exposes no Dialog, the layout changes and show() below are all skipped
         // and nothing appears.
         dialog = pvTime.dialog
         dialog?.let {
             val params= FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)


             params.leftMargin = 0
             params.rightMargin = 0

             // Replacing the container's params makes the picker match the parent's width, wrap
             // its content's height and sit at the bottom with zero side margins.
             pvTime.dialogContainerLayout.layoutParams = params

             val dialogWindow = dialog?.window
             dialogWindow?.let {
                 it.setWindowAnimations(R.style.picker_view_slide_anim)
                 //修改位置
                 it.setGravity(Gravity.BOTTOM)
                 // A dim amount of 0.3 darkens the content behind the dialog to 30 percent.
                 it.setDimAmount(0.3f)
             }
         }

         // Shown only after the window animation, gravity and dim are set, so they apply on the
         // first display.
         dialog?.show()

    }

     /** 自定义时间选择器
      * @param count    count = 1 -> 年
      *     count = 2 -> 年月
      *     count = 3 -> 年月日
      *     count = 4 -> 年月日时
      *     count = 5 -> 年月日时分
      *     count = 6 -> 年月日时分秒
      *每行显示个数
      * @param startData 开始时间
      * @param endData   结束时间
     */
     fun datePicker(context: Context? , count: Int, startData: Calendar, endData: Calendar, callback: Callback, currentDate: Calendar = Calendar.getInstance()){

         // Same mapping as the first overload, plus -2, which shows only the hour and minute
         // columns.
         val booleanArray =  when(count){
             -2 -> booleanArrayOf(false,false,false,true,true,false)
             1 -> booleanArrayOf(true,false,false,false,false,false)
             2 -> booleanArrayOf(true,true,false,false,false,false)
             3 -> booleanArrayOf(true,true,true,false,false,false)
             4 -> booleanArrayOf(true,true,true,true,false,false)
             5 -> booleanArrayOf(true,true,true,true,true,false)
             else -> booleanArrayOf(true,true,true,true,true,true)
         }

         var dialog: Dialog? = null

         // Differs from the first overload in taking a nullable context, logging scroll changes,
         // and limiting the selectable range to startData through endData, while currentDate sets
         // the initial wheel position.
         val pvTime = TimePickerBuilder(context,
             OnTimeSelectListener{ date, v ->
                 // 选中事件回调
                 callback.confirm(date)
             })
             // 选择头部回调
             .setTimeSelectChangeListener(OnTimeSelectChangeListener {
                 // Only logs on each wheel change; the selection itself is delivered by the
                 // confirm listener above.
                 Log.i("pvTime", "onTimeSelectChanged")
             })
             // 是否全部显示
             .setType(booleanArray)
             // 是否显示对话框
             .isDialog(true)
             // canbar取消回调
             .addOnCancelClickListener{
                 dialog?.dismiss()
             }
             // 当前日期
             .setDate(currentDate)
             .setRangDate(startData, endData)
             // 取消锁显示的颜色
             .setCancelColor(Color.parseColor("#333333"))
             // 确定按钮显示的颜色
             .setSubmitColor(Color.parseColor("#FE5252"))
             // 副标题的字体大小
             .setSubCalSize(14)
             // 显示多少行
             .setItemVisibleCount(5)
             // 每项之间的高度
             .setLineSpacingMultiplier(2.0f)
             .isAlphaGradient(true)
             .build()

         // Same dialog handling as the first overload: a null dialog skips both the restyling and
         // show().
         dialog = pvTime.dialog
         dialog?.let {
             val params= FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)


             params.leftMargin = 0
             params.rightMargin = 0

             pvTime.dialogContainerLayout.layoutParams = params

             val dialogWindow = dialog?.window
             dialogWindow?.let {
                 it.setWindowAnimations(R.style.picker_view_slide_anim)
                 //修改位置
                 it.setGravity(Gravity.BOTTOM)
                 it.setDimAmount(0.3f)
             }
         }

         dialog?.show()

     }

    /**
     * Uses the fixed title 选择分组; options1 is the selected row and indexes back into data, so the
     * list given to setPicker must be this same list. The initial selection is row 0.
     */
    fun singlePicker(context: Context?, data: List<String>, callback: (String) -> Unit){
        val sPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            callback(data[options1])
        }).setTitleText("选择分组").setTitleSize(14).setTitleColor(Color.parseColor("#666666")).setCancelText("取消").setCancelColor(Color.parseColor("#333333")).setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#FE5252")).setContentTextSize(20).setTextColorCenter(Color.parseColor("#FE5252")).setLineSpacingMultiplier(1.8f).setDividerColor(Color.parseColor("#F2F2F2")).setSelectOptions(0).build<String>()
        // The single column is loaded after build(), and show() then displays the picker.
        sPicker.setPicker(data)
        sPicker.show()
    }

    /**
     * Same as the overload above, but with a caller-supplied title and a non-null context.
     */
    fun singlePicker(context: Context, title: String, data: List<String>, callback: (String) -> Unit){
        val sPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->
            callback(data[options1])
        }).setTitleText(title).setTitleSize(14).setTitleColor(Color.parseColor("#666666")).setCancelText("取消").setCancelColor(Color.parseColor("#333333")).setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#FE5252")).setContentTextSize(20).setTextColorCenter(Color.parseColor("#FE5252")).setLineSpacingMultiplier(1.8f).setDividerColor(Color.parseColor("#F2F2F2")).setSelectOptions(0).build<String>()
        sPicker.setPicker(data)
        sPicker.show()
    }

     /**
      * Also passes back options1, the chosen row's position in data.
      */
     fun singlePicker(context: Context, title: String, data: List<String>, callback: (String, Int) -> Unit){
         val sPicker = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, _, _, _ ->

             callback(data[options1], options1)
         }).setTitleText(title).setTitleSize(14).setTitleColor(Color.parseColor("#666666")).setCancelText("取消").setCancelColor(Color.parseColor("#333333")).setSubmitText("确定")
             .setSubmitColor(Color.parseColor("#FE5252")).setContentTextSize(20).setTextColorCenter(Color.parseColor("#FE5252")).setLineSpacingMultiplier(1.8f).setDividerColor(Color.parseColor("#F2F2F2")).setSelectOptions(0).build<String>()
         sPicker.setPicker(data)
         sPicker.show()
     }

    /**
     * desc   获取月份的开始-结束日期 Date类型
     * Date: 需要获取的Date日期
     * return 对应Date选择的月份的第一天日期
     */
    fun getFirstDayDateOfMonth(date: Date?): Date{
        val cal = Calendar.getInstance()
        // A null date leaves the calendar at the current time, so the result is the first day of
        // the current month.
        date?.let { cal.time = it }
        // For the Gregorian calendar the actual minimum is 1. Setting DATE keeps the time of day,
        // so day 17 at 10:30 becomes day 1 at 10:30 of the same month.
        val first = cal.getActualMinimum(Calendar.DATE)
        cal.set(Calendar.DATE, first)
        return cal.time
    }

    /**
     * desc   获取月份的开始-结束日期 字符串类型
     * Date: 需要获取的Date日期
     * return 对应Date选择的月份的第一天日期
     */
    fun getFirstDayDateOfMonthStr(date: Date?): String{
        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        val first = cal.getActualMinimum(Calendar.DATE)
        cal.set(Calendar.DATE, first)
        // Formats with FormatHelper.dayFormat, whose pattern is defined there.
        return FormatHelper.dayFormat.format(cal.time)
    }

    /**
     * desc   获取月份的开始-结束日期 字符串类型
     * Date: 需要获取的Date日期
     * return 对应Date选择的月份的第一天日期
     */
    fun getFirstDayDateOfMonthStr(s: String, format: SimpleDateFormat): String{
        // A string that fails to parse falls back to now, so the result is the current month's
        // first day instead of an exception.
        val date = try {
            format.parse(s)
        }catch (e:Exception){
            Calendar.getInstance().time
        }

        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        val first = cal.getActualMinimum(Calendar.DATE)
        cal.set(Calendar.DATE, first)
        return FormatHelper.dayFormat.format(cal.time)
    }

    /**
     * desc   获取月份的开始-结束日期
     * Date: Calendar 需要获取的Calendar日期
     * return Date 对应Calendar选择的月份的第一天日期
     */
    fun getFirstDayDateOfMonth(date: Calendar?): Date?{
        // Mutates the caller's Calendar in place and returns its time; a null Calendar returns
        // null.
        val first = date?.getActualMinimum(Calendar.DATE)
        if(first != null)
            date?.set(Calendar.DATE, first)

        return date?.time
    }

    /**
     * desc   字符串转换为日期
     * Date: String 需要获取的字符串日期
     * return Date 对应字符串转换的日期
     */
    @Throws(ParseException::class)
    fun getString2Date(date: String?, simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")): Date?{
        // Null yields the current time without parsing; non-null text that does not match the
        // pattern throws ParseException, as declared.
        if(date == null){
            return Calendar.getInstance().time
        }
        return simpleDateFormat.parse(date)
    }

    /**
     * desc   获取月份的开始-结束日期
     * Date: Date 需要获取的Date日期
     * return Date 对应Date选择的月份的最后一天日期
     */
    fun getLastDayOfMonth(date: Date?): Date{
        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        // getActualMaximum follows the month's real length: 28 or 29 for February and 30 or 31 for
        // other months. The time of day is kept.
        val last = cal.getActualMaximum(Calendar.DATE)
        cal.set(Calendar.DATE, last)

        return cal.time
    }

    /**
     * desc   获取月份的开始-结束日期 返回-字符串类型
     * Date: Date 需要获取的Date日期
     * return Date 对应Date选择的月份的最后一天日期
     */
    fun getLastDayOfMonthStr(date: Date?): String{
        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        // Same last-day logic as getLastDayOfMonth, with the result formatted by dayFormat.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE))
        return FormatHelper.dayFormat.format(cal.time)
    }

    /**
     * desc   获取月份的开始-结束日期 返回-字符串类型
     * Date: Date 需要获取的Date日期
     * return Date 对应Date选择的月份的最后一天日期
     */
    fun getLastDayOfMonthStr(s: String, format: SimpleDateFormat): String{
        // Unparseable input falls back to now, giving the last day of the current month.
        val date = try {
            format.parse(s)
        }catch (e:Exception){
            Calendar.getInstance().time
        }
        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE))
        return FormatHelper.dayFormat.format(cal.time)
    }

    /**
     * desc   获取月份的开始-结束日期 返回-字符串类型
     * Date: Date 需要获取的Date日期
     * return Date 对应Date选择的月份的最后一天日期
     */
    fun getLastDayOfMonthStr1(date: Date?): String{
        val cal = Calendar.getInstance()
        date?.let { cal.time = it }
        val last = cal.getActualMaximum(Calendar.DATE)
        cal.set(Calendar.DATE, last)

        // Formats with dayFormatStr rather than dayFormat; that is the other day pattern in
        // FormatHelper.
        return FormatHelper.dayFormatStr.format(cal.time)
    }

    /**
     * desc   获取月份的开始-结束日期
     * Date: Calendar 需要获取的Calendar日期
     * return Date 对应Calendar选择的月份的最后一天日期
     */
    fun getLastDayOfMonth(date: Calendar): Date{
        // Mutates the passed Calendar. The maximum is read before any set, so it reflects the
        // incoming month.
        val last = date.getActualMaximum(Calendar.DATE)
        date.set(Calendar.YEAR, date.get(Calendar.YEAR))
        date.set(Calendar.DATE, last)

        return date.time
    }

     /**
      * desc   获取当前日期
      * return 返回当前日期
     */
    val currentDateStr @JvmName("currentDateStrValue") get() = getCurrentDateStr()
    /**
     * Backs the currentDateStr property, which calls this function on every read, so the value is
     * never cached. The JvmName keeps the property's getter from clashing with this function's JVM
     * signature.
     */
    fun getCurrentDateStr(): String{
        return FormatHelper.dayFormat.format(Calendar.getInstance().time)
    }

     /**
      * 获取前后某天的日期
      * d:计算后的日期 -正则代表前  +正则代表后
     */
    fun getDistanceCurrentDateStr(i: Int): String{
        val calendar = Calendar.getInstance()
        // DAY_OF_YEAR addition rolls across year boundaries, so -1 on the first day of a year
        // gives the last day of the previous year, and 0 gives today.
        calendar.add(Calendar.DAY_OF_YEAR, i)
        return FormatHelper.dayFormat.format(calendar.time)
    }

    /**
     * 获取前后某天的Mouth/Day日期
     * d:计算后的日期 -正则代表前  +正则代表后
     * @param i 多少天的正负 无符号代表是以后天，负号代表以前
     * @param type 使用类型 M->月份 d->天
     */
    fun getSubCurrentDateStr(i: Int, type: String): String{
        val calendar = Calendar.getInstance()

        // Any type other than "M" or "d" leaves the calendar unchanged and returns today.
        when(type){
            "M" -> {
                // Adding months clamps the day, so day 31 plus one month into a 30-day month lands
                // on day 30.
                calendar.add(Calendar.MONTH, i)
            }

            "d" -> {
                calendar.add(Calendar.DAY_OF_YEAR, i)
            }
        }
        return FormatHelper.dayFormat.format(calendar.time)
    }


     /**
      * desc   获取当前月份
     */
    fun getCurrentMouthStr(): String{
        // Uses mouthFormat, so the result carries only the month-level fields defined in
        // FormatHelper.
        return FormatHelper.mouthFormat.format(Calendar.getInstance().time)
    }

    /**
     * desc   日期转天-字符串
     * Date: Date 指定的日期
     * return Date 天-字符串类型
     */
    fun formatDayStr(date: Date): String{
        return FormatHelper.dayFormat.format(date)
    }

    /**
     * desc   日期转月-字符串
     * Date: Date 指定的日期
     * return Date 月-字符串类型
     */
    fun formatMouthStr(date: Date): String = FormatHelper.mouthFormat.format(date)

    /**
     * 获取默认时间
     * @param s 时间字符串
     * @param format 需要转换的格式
     * @return Calendar 对象
     */
    fun getDefaultData(s: String?, format: SimpleDateFormat): Calendar{
        val default = Calendar.getInstance()
        // Any parse failure is swallowed, including the exception thrown for a null s, so the
        // returned Calendar stays at the current time.
        try{
            default.time = format.parse(s)
        }catch (e:Exception){

        }

        return default
    }

    /**
     * 获取当前周的开始日期
     * @return 日期字符串
     * @param date 指定的日期
     */
    fun getFirstOfWeek(date: Date?): String{
        val calendar = Calendar.getInstance()

        date?.let { calendar.time = it }
        // This moves to the Monday of the week that the calendar's locale considers current.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 修改周的第1天
        val firstDayOfWeek = calendar.time
        return formatDayStr(firstDayOfWeek)
    }

    /**
     * 获取当前周的结束日期
     * @return 日期字符串
     * @param date 指定的日期
     */
    fun getLastOfWeek(date: Date?): String{
        val calendar = Calendar.getInstance()
        date?.let { calendar.time = it }

        // After moving to Monday, adding one week and then subtracting one day gives the Sunday
        // that ends that week; for example, Monday the 10th becomes the 17th and then the 16th.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 修改周的第1天
        calendar.add(Calendar.WEEK_OF_MONTH, 1)
        calendar.add(Calendar.DAY_OF_WEEK, -1)
        val lastDayOfWeek = calendar.time
        return formatDayStr(lastDayOfWeek)
    }

    /**
     * 获取两时间段之间间隔的天数
     * @param date_start
     * 开始时间
     * @param date_end
     * 结束时间
     * @return 天数
     */
    fun getDateDistance(date_start: String, date_end: String): String{
        // Counts calendar days from date_start to date_end, both parsed with dayFormatStr. Any
        // parse failure, or an end year earlier than the start year, yields an empty string.
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()

        return try{
            c1.time = FormatHelper.dayFormatStr.parse(date_start)
            c2.time = FormatHelper.dayFormatStr.parse(date_end)
            val year1 = c1.get(Calendar.YEAR)
            val year2 = c2.get(Calendar.YEAR)
            // Across years, the result is the days left in the first year, plus each whole middle
            // year, plus day2 of the last year. For example, day 360 of a 365-day year to day 5
            // two years later, with a 366-day middle year, gives 5 + 366 + 5 = 376.
            if (year2 > year1) {
                val day1 = c1.get(Calendar.DAY_OF_YEAR)
                val day2 = c2.get(Calendar.DAY_OF_YEAR)
                var days = 0
                run {
                    var i = year1
                    while (i <= year2) {
                        if (i == year1) {
                            // Only the start year's length matters here: 366 - day1 counts the
                            // days after day1 up to the year's end.
                            if (GregorianCalendar().isLeapYear(year1)) { // 闰年
                                days += 366 - day1
                            } else {
                                days += 365 - day1
                            }
                        }else if (i == year2) {
                            // Adding day2 counts the end day itself, which balances the start
                            // year's count excluding day1.
                            days += day2
                        }else {
                            if (GregorianCalendar().isLeapYear(i)) { // 闰年
                                days += 366
                            }else {
                                days += 365
                            }
                        }
                        i++
                    }
                }
                days.toString()
            }else if (year2 == year1) {
                // Within one year the result is the plain day-of-year difference, and it is
                // negative when the end precedes the start.
                val days = c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR)
                days.toString()
            }else {
                ""
            }
        } catch (e:Exception) {
            ""
        }
    }


}
