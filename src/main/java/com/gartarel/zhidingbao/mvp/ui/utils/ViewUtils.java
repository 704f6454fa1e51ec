/*
 * Factory helpers that inflate the app's empty-state layouts, some of them filling in a message,
 * plus one that renders a view into a bitmap. Every inflate passes a null parent with attachToRoot
 * false, so the returned view is detached and has no parent layout params until the caller adds it
 * somewhere. Message views are looked up with ids from the com.gartarel.liduoquan R class, so
 * those layouts must contain views with matching ids.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;

/**
 * view utils
 */

public class ViewUtils {

    public static View getEmptyViewWithZWSJ(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_zwsh, null, false);
    }

    public static View getEmptyViewWithCart(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_cart, null, false);
    }

    //排名
    public static View getEmptyViewWithRank(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_rank, null, false);
    }

    //我的拜访
    public static View getEmptyViewWithVisit(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_visit, null, false);
    }

    /**
     * A null or empty message falls back to the default "暂无数据~" text.
     */
    public static View getEmptyViewWithVisit2(Context context,String message) {
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_visit2, null, false);
        TextView msgView= empty.findViewById(com.gartarel.liduoquan.R.id.tv_message);
        msgView.setText(TextUtils.isEmpty(message)?"暂无数据~":message);
        return empty;
    }

    //配送任务
    public static View getEmptyViewWithDelivery(Context context,String message) {
        // The message is set exactly as given, with no fallback for empty text, unlike
        // getEmptyViewWithVisit2.
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_delivery, null, false);
        TextView tv_message=empty.findViewById(com.gartarel.liduoquan.R.id.tv_message);
        tv_message.setText(message);
        return empty;
    }

    public static View getEmptyViewWithVisit1(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_visit1, null, false);
    }

    //搜索
    public static View getEmptyViewWithSearch(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_search, null, false);
    }

    //订单
    public static View getEmptyViewWithOrder(Context context) {

        return LayoutInflater.from(context).inflate(R.layout.layout_empty_order, null, false);
    }

    //订单
    public static View getEmptyViewWithOrderWithText(Context context, String text) {

        // Uses the same layout as getEmptyViewWithOrder, but its tv_text view shows the caller's
        // text.
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_order, null, false);

        TextView textView = empty.findViewById(com.gartarel.liduoquan.R.id.tv_text);
        textView.setText(text);
        return empty;
    }

    //StoreRecord
    public static View getEmptyViewWithStoreRecord(Context context, String text) {

        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_record, null, false);

        TextView textView = empty.findViewById(com.gartarel.liduoquan.R.id.tv_text);
        textView.setText(text);
        return empty;
    }

    /**
     * Draws the view onto a white ARGB_8888 bitmap at its current size. The view must already be
     * measured and laid out, because a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        c.drawColor(0xffffffff);

        // Lays the view out again at the origin with its current size, so it draws at (0,0) on the
        // canvas; this changes the view's own position.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

}
