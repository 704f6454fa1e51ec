/*
 * Process-wide singleton that keeps the signed-in user's state in PreferenceHelper storage under
 * fixed keys. The UserInfo object is cached in memory after its first load. The token, account
 * type, buy mode, selected numbers, region level and the USecEntry credentials are read from and
 * written to storage on every call. The account type string drives both getUserType and
 * isParterDsr. deleteUserInfo and logoutUser clear the cached and stored user, empty the token,
 * and write region level 3.
 */
package com.norvezo.moduleresource.manager;

import android.text.TextUtils;

import com.norvezo.moduleresource.model.USecEntry;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.PreferenceHelper;

public class UserManager {

    private UserInfo mUserInfo;

    private static final UserManager ourInstance = new UserManager();

    public static UserManager getInstance() {
        return ourInstance;
    }

    private UserManager() {

    }

    /**
     * Loads lazily. If storage yields null, the cache stays null and the next call reads storage
     * again.
     */
    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = PreferenceHelper.getInstance().getObject("KEY_USER_INFO", UserInfo.class);
        }
        return mUserInfo;
    }

    /**
     * userInfo must not be null. The token is written only when non-empty, so an update with an
     * empty token keeps the previously stored one.
     */
    public void updateUserInfo(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.token)) {
            saveToken(userInfo.token);
        }

        mUserInfo = userInfo;
        PreferenceHelper.getInstance().setObject("KEY_USER_INFO", userInfo);
    }

    /**
     * This needs a stored user, otherwise getUserInfo returns null and this throws. It edits the
     * cached object in place, so the cache and storage stay in step, and it copies only the name
     * and sex.
     */
    public void updateUserName(UserInfo uInfo) {
        UserInfo userInfo = getUserInfo();
        userInfo.user_name = uInfo.user_name;
        userInfo.sex = uInfo.sex;
        PreferenceHelper.getInstance().setObject("KEY_USER_INFO", userInfo);
    }

    public void deleteUserInfo() {
        mUserInfo = null;
        PreferenceHelper.getInstance().setObject("KEY_USER_INFO", null);
        PreferenceHelper.getInstance().storeStringShareData("KEY_USER_TOKEN", "");
        // The region level is reset to 3 because lower values are rejected by saveRegionLevel.
        saveRegionLevel(3);
    }

    public boolean isUserAuth() {
        return (getUserInfo() != null);
    }

    public void logoutUser() {
        saveToken("");
        deleteUserInfo();
    }

    public String getToken() {
        return PreferenceHelper.getInstance().getStringShareData("KEY_USER_TOKEN", "");
    }

    public void saveToken(String token) {
        PreferenceHelper.getInstance().storeStringShareData("KEY_USER_TOKEN", token);
    }

    /**
     * Matching ignores case, e.g. "dm" gives SJ. Any unrecognised string falls back to KH, the
     * same as "CUST" and the stored default.
     */
    public UserInfo.UserType getUserType() {
        UserInfo.UserType at = UserInfo.UserType.KH;
        String accType = PreferenceHelper.getInstance().getStringShareData("KEY_USER_ACCOUNT_TYPE", "CUST");
        if ("DSR".equalsIgnoreCase(accType)) {
            at = UserInfo.UserType.XSDB;
        } else if ("CUST".equalsIgnoreCase(accType)) {
            at = UserInfo.UserType.KH;
        } else if ("DM".equalsIgnoreCase(accType)) {
            at = UserInfo.UserType.SJ;
        }
        return at;
    }

    /**
     * The stored userName is kept. A new entry is created when none exists yet, so its userName
     * then stays unset.
     */
    public void updateUserPassword(String newPwd) {
        USecEntry secEntry = PreferenceHelper.getInstance().getObject("KEY_USER_SEC", USecEntry.class);
        if (secEntry == null) {
            secEntry = new USecEntry();
        }
        secEntry.password = newPwd;
        PreferenceHelper.getInstance().setObject("KEY_USER_SEC", secEntry);
    }

    public void updateUserSec(String username, String password) {
        USecEntry secEntry = PreferenceHelper.getInstance().getObject("KEY_USER_SEC", USecEntry.class);
        if (secEntry == null) {
            secEntry = new USecEntry();
        }
        secEntry.userName = username;
        secEntry.password = password;
        PreferenceHelper.getInstance().setObject("KEY_USER_SEC", secEntry);
    }

    public USecEntry getUserSec() {
        return PreferenceHelper.getInstance().getObject("KEY_USER_SEC", USecEntry.class);
    }

    public boolean isBuyModeSelf() {
        return PreferenceHelper.getInstance().getBooleanShareData("KEY_BUY_MODEL_SELF", false);
    }

    /**
     * Both checks ignore case, so account type "dsr" with sharing_flag "y" returns true. A null
     * sharing_flag returns false.
     */
    public boolean isParterDsr() {
        if (getUserInfo() == null) {
            return false;
        } else {
            return "DSR".equalsIgnoreCase(getUserAccoutType()) && "Y".equalsIgnoreCase(getUserInfo().sharing_flag);
        }
    }

    public void setBuyModelSelf(boolean isBuySelf) {
        PreferenceHelper.getInstance().storeBooleanShareData("KEY_BUY_MODEL_SELF", isBuySelf);
    }

    public String getUserAccoutType() {
        return PreferenceHelper.getInstance().getStringShareData("KEY_USER_ACCOUNT_TYPE", "CUST");
    }

    public void updateUserAccoutType(String accountType) {
        PreferenceHelper.getInstance().storeStringShareData("KEY_USER_ACCOUNT_TYPE", accountType);
    }

    /**
     * Returns an empty string when nothing has been saved, as does getCurrentCustomerNum.
     */
    public String getCurrentDSRChooseDtNum() {
        return PreferenceHelper.getInstance().getStringShareData("KEY_USER_CURRENT_DT_NUM", "");
    }

    public void saveDSRCurrentChooseDtNum(String dt_num) {
        PreferenceHelper.getInstance().storeStringShareData("KEY_USER_CURRENT_DT_NUM", dt_num);
    }

    public String getCurrentCustomerNum() {
        return PreferenceHelper.getInstance().getStringShareData("KEY_CUSTOMER_NUM", "");
    }

    public void saveCurrentCustomerNum(String customer_num) {
        PreferenceHelper.getInstance().storeStringShareData("KEY_CUSTOMER_NUM", customer_num);
    }

    // levels below 3 are not stored
    public void saveRegionLevel(int regionLevel){
        if(regionLevel>=3){
            PreferenceHelper.getInstance().storeIntShareData("KEY_REGION_LEVEL",regionLevel);
        }
    }

    /**
     * Returns 3 when nothing is stored, so values written through saveRegionLevel are never below
     * 3.
     */
    public int getRegionLevel(){
        return PreferenceHelper.getInstance().getIntShareData("KEY_REGION_LEVEL",3);
    }

}
