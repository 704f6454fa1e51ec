package com.norvezo.moduleresource.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Decimal arithmetic on number strings through BigDecimal. A null or empty operand counts as 0;
 * text that is not a number throws NumberFormatException, a zero divisor ArithmeticException.
 * Results are plain strings at the given scale, rounded half up unless said otherwise.
 */
public class CalculateUtils {

    private static final BigDecimal WAN = new BigDecimal("10000");
    private static final BigDecimal YI = new BigDecimal("100000000");

    private static BigDecimal bd(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String v1, String v2, int scale) {
        return bd(v1).add(bd(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String add1(String v1, String v2, int scale) {
        return add(v1, v2, scale);
    }

    public static String add2(String v1, String v2, int scale) {
        return add(v1, v2, scale);
    }

    /**
     * Keeps the larger scale of the two operands, e.g. "100.00" - "20" gives "80.00", "6" - "2" gives "4".
     */
    public static String sub(String v1, String v2) {
        return bd(v1).subtract(bd(v2)).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return bd(v1).subtract(bd(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String sub1(String v1, String v2, int scale) {
        return sub(v1, v2, scale);
    }

    public static String mul(String v1, String v2, int scale) {
        return bd(v1).multiply(bd(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String mul1(String v1, String v2, int scale) {
        return mul(v1, v2, scale);
    }

    public static String mul2(String v1, String v2, int scale) {
        return mul(v1, v2, scale);
    }

    /**
     * Truncates to scale: "30" / "12" at scale 0 gives "2".
     */
    public static String div(String v1, String v2, int scale) {
        return bd(v1).divide(bd(v2), scale, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String div2(String v1, String v2, int scale) {
        return bd(v1).divide(bd(v2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String div3(String v1, String v2, int scale) {
        return div2(v1, v2, scale);
    }

    /**
     * Whole units of v2 in v1, truncated: 12 pieces at 6 per case give "2", 5 give "0".
     */
    public static String div4(String v1, String v2, int scale) {
        return div(v1, v2, scale);
    }

    /**
     * The remainder of v1 divided by v2: "5" by "2" gives "1", "6" by "2" gives "0".
     */
    public static String div5(String v1, String v2) {
        return bd(v1).remainder(bd(v2)).toPlainString();
    }

    public static String div6(String v1, String v2, int scale) {
        return div2(v1, v2, scale);
    }

    /**
     * Drops trailing zeros: "5.00" gives "5", "1.50" gives "1.5"; null or empty gives "0" and
     * text that is not a number comes back unchanged.
     */
    public static String filterZero(String value) {
        try {
            BigDecimal v = bd(value);
            return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Compares as numbers: -1, 0 or 1.
     */
    public static int numberStringCompare(String v1, String v2) {
        return bd(v1).compareTo(bd(v2));
    }

    /**
     * Two decimals below ten thousand ("350.00"); above that in 万 or 亿 with up to two decimals ("1.5万").
     */
    public static String moneyRender(String value) {
        BigDecimal v = bd(value);
        String unit = unit(v);
        return unit.isEmpty() ? v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : shorten(v, unit);
    }

    /**
     * Like moneyRender for counts: below ten thousand without trailing zeros ("30").
     */
    public static String numberRender(String value) {
        BigDecimal v = bd(value);
        String unit = unit(v);
        return unit.isEmpty() ? filterZero(v.toPlainString()) : shorten(v, unit);
    }

    private static String unit(BigDecimal v) {
        if (v.abs().compareTo(YI) >= 0) {
            return "亿";
        }
        return v.abs().compareTo(WAN) >= 0 ? "万" : "";
    }

    private static String shorten(BigDecimal v, String unit) {
        BigDecimal d = v.divide("亿".equals(unit) ? YI : WAN, 2, BigDecimal.ROUND_HALF_UP);
        return filterZero(d.toPlainString()) + unit;
    }

    /**
     * Two decimals with thousands separators: "1234567.5" gives "1,234,567.50".
     */
    public static String moneyFormat(String value) {
        return new DecimalFormat("#,##0.00").format(bd(value).setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}
