package com.norvezo.moduleresource.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;

import com.norvezo.moduleresource.model.BaseDsrResponse;
import com.norvezo.moduleresource.model.BaseResponse;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A null response is not a success; otherwise retcode must equal CODE_SUCCESS.
     */
    public static boolean isResponseSuccess(BaseResponse response) {
        return response != null && response.code == BaseResponse.CODE_SUCCESS;
    }

    public static boolean isResponseSuccess(BaseDsrResponse response) {
        return response != null && response.code == BaseResponse.CODE_SUCCESS;
    }

    public static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern);
    }

    /**
     * The first n characters get color1 at size1 times the text size, the rest color2 at size2.
     */
    public static SpannableString genalSpanableString(String text, String color1, float size1, int n, String color2, float size2) {
        SpannableString span = new SpannableString(text);
        int split = Math.min(n, text.length());
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color1)), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(size1), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color2)), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(size2), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Price text such as "¥ 12.50 / 箱": the first n characters at size1, the whole part up to the
     * first "." at size2, the decimals and anything after at size3.
     */
    public static SpannableString genalSpanableString2(String text, float size1, int n, float size2, float size3) {
        SpannableString span = new SpannableString(text);
        int split = Math.min(n, text.length());
        int dot = text.indexOf('.', split);
        if (dot < 0) {
            dot = text.length();
        }
        span.setSpan(new RelativeSizeSpan(size1), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(size2), split, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(size3), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The current month as "yyyy-MM".
     */
    public static String getCurrentYearMonth() {
        return new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
    }

    /**
     * The text on the clipboard, or "" when there is none.
     */
    public static String getClipboardCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    /**
     * The extension of a file path with its dot, e.g. ".jpg"; "" without one.
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot);
    }

    /**
     * Decodes Base64 text as UTF-8; returns defValue when it is not Base64.
     */
    public static String base64Decode(String str, String defValue) {
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return defValue;
        }
    }
}
