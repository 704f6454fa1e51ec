/*
 * Plain JUnit checks of CalculateUtils string arithmetic, AppUtils.isNewer and
 * TextUtils.isResponseSuccess, each case a fixed input with its expected result; none of them
 * needs Android.
 */
package com.norvezo.moduleresource.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvezo.moduleresource.model.BaseDsrResponse;
import com.norvezo.moduleresource.model.BaseResponse;

import org.junit.Test;

/**
 * The rules that prices, quantities, the upgrade check and every server reply rest on.
 */
public class SharedUtilsTest {

    @Test
    public void calculateArithmeticOnNumberStrings() {
        assertEquals("3.75", CalculateUtils.add("1.5", "2.25", 2));
        assertEquals("1", CalculateUtils.add(null, "1", 0));
        assertEquals("80.00", CalculateUtils.sub("100.00", "20"));
        assertEquals("4", CalculateUtils.sub("6", "2"));
        assertEquals("30.00", CalculateUtils.mul("2.5", "12", 2));
        assertEquals("2", CalculateUtils.div4("12", "6", 0));
        // At scale 0, div4 drops the fraction: 5/6 is 0.83 and gives "0".
        assertEquals("0", CalculateUtils.div4("5", "6", 0));
        assertEquals("1", CalculateUtils.div5("5", "2"));
        assertEquals("0", CalculateUtils.filterZero(CalculateUtils.div5("6.00", "2")));
        assertEquals(0, CalculateUtils.numberStringCompare("1.0", "1"));
        // The comparison is numeric; compared as strings, "2" would sort after "10".
        assertEquals(-1, CalculateUtils.numberStringCompare("2", "10"));
        assertEquals("1.5", CalculateUtils.filterZero("1.50"));
        assertEquals("350.00", CalculateUtils.moneyRender("350"));
        // Large amounts change unit: 15000 shows as 1.5万 and 123456789 as 1.23亿.
        assertEquals("1.5万", CalculateUtils.moneyRender("15000"));
        assertEquals("1.23亿", CalculateUtils.moneyRender("123456789"));
        assertEquals("30", CalculateUtils.numberRender("30.00"));
        assertEquals("1,234,567.50", CalculateUtils.moneyFormat("1234567.5"));
    }

    @Test
    public void calculateRounding() {
        // 1/8 is 0.125 and comes back as 0.13; 2/3 comes back as 0.67.
        assertEquals("0.13", CalculateUtils.div2("1", "8", 2));
        assertEquals("0.67", CalculateUtils.div2("2", "3", 2));
        // 1.005 must round to 1.01, a result binary doubles would not give, because they store
        // 1.005 just below that value.
        assertEquals("1.01", CalculateUtils.mul("1.005", "1", 2));
        assertEquals("0.01", CalculateUtils.add("0.005", "0", 2));
        // div at scale 0 turns 30/12 = 2.5 into 2.
        assertEquals("2", CalculateUtils.div("30", "12", 0));
        assertEquals("12.35", CalculateUtils.div3("12.345", "1", 2));
    }

    @Test
    public void isNewerComparesVersionsNumberByNumber() {
        assertTrue(AppUtils.isNewer("5.2.19", "5.2.18"));
        assertTrue(AppUtils.isNewer("5.3", "5.2.18"));
        assertTrue(AppUtils.isNewer("5.2.18", ""));
        assertFalse(AppUtils.isNewer("5.2.18", "5.2.18"));
        // Components compare as numbers, so 9 counts as older than 18.
        assertFalse(AppUtils.isNewer("5.2.9", "5.2.18"));
        // Missing components count as zero, so 5.2.0 is not newer than 5.2; an empty old version
        // loses to any version, and a null new version is never newer.
        assertFalse(AppUtils.isNewer("5.2.0", "5.2"));
        assertFalse(AppUtils.isNewer(null, "5.2.18"));
    }

    @Test
    public void isResponseSuccessOnlyForRetcodeZero() {
        BaseResponse<String> ok = new BaseResponse<>();
        BaseResponse<String> authError = new BaseResponse<>();
        authError.code = BaseResponse.CODE_AUTH_ERROR;
        BaseDsrResponse<String> dsrOk = new BaseDsrResponse<>();
        BaseDsrResponse<String> dsrError = new BaseDsrResponse<>();
        dsrError.code = 1;
        // A freshly built response counts as success; CODE_AUTH_ERROR, a nonzero DSR code and a
        // null response do not.
        assertTrue(TextUtils.isResponseSuccess(ok));
        assertFalse(TextUtils.isResponseSuccess(authError));
        assertFalse(TextUtils.isResponseSuccess((BaseResponse) null));
        assertTrue(TextUtils.isResponseSuccess(dsrOk));
        assertFalse(TextUtils.isResponseSuccess(dsrError));
    }
}
