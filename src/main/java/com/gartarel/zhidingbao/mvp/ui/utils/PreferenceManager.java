/*
 * Singleton that stores app state through PreferenceHelper: several search-history word lists, a
 * WarehouseEntry, a DTSwicthEntry, a HomePageEntryV1.CurrentDT, the last login date, the last
 * version that passed a check, and a map of counts. Each history list lives under its own key and
 * follows a read-modify-write pattern. The getter turns a null read into an empty list. The adder
 * loads the list, handles case-insensitive duplicates, adds the word and writes the whole list
 * back; clear methods write null. saveLoginDate also clears offline goods in the local database
 * when the stored date is not today.
 */
package com.gartarel.zhidingbao.mvp.ui.utils;

import com.gartarel.zhidingbao.external.greendao.GreenDaoManager;
import com.gartarel.zhidingbao.mvp.model.entity.DTSwicthEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.model.entity.WarehouseEntry;
import com.jess.arms.base.BaseApplication;
import com.norvezo.moduleresource.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PreferenceManager {

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way in.
     */
    private static final PreferenceManager ourInstance = new PreferenceManager();

    public static PreferenceManager getInstance() {
        return ourInstance;
    }

    private PreferenceManager() {
    }

    public List<String> getStoreHistoryList(){
        // The element type is not checked at this call; a null read becomes a new empty list that
        // is not written back.
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_STORE_SWARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addStoreWordHistory(String words){
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_STORE_SWARCH_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            // A case-insensitive match returns before any write, so "Milk" after "milk" leaves the
            // stored list as it was.
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        // New words go at the end, oldest first, and this list has no size cap, unlike the V1
        // order history.
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_STORE_SWARCH_LIST",originList);
    }




    /**
     * Same pattern as the store history but under its own key, so the two lists never mix.
     */
    public List<String> getTaskStoreHistoryList(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_TASK_STORE_SWARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addTaskStoreWordHistory(String words){
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_TASK_STORE_SWARCH_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_TASK_STORE_SWARCH_LIST",originList);
    }

    public void clearTaskStoreHistory(){
        // Writes null rather than an empty list; the getter turns a null read into an empty list.
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_TASK_STORE_SWARCH_LIST",null);
    }



    public List<String> getOrderSearchHistoryList(){
        // Kept apart from the V1 order history, which uses a different key and ordering.
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_ORDER_DEARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addOrderSearchWordHistory(String words){
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_ORDER_DEARCH_LIST",List.class);

        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_ORDER_DEARCH_LIST",originList);
    }

    public void cleaOrderSearchWordHistory(){
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_ORDER_DEARCH_LIST",null);
    }


    public List<String> getOrderSearchHistoryListV1(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_ORDER_DEARCH_LIST_V1",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    /**
     * Most-recent-first with a cap: an earlier match is removed, the word goes to index 0, and at
     * most 20 entries are saved.
     */
    public void addOrderSearchWordHistoryV1(String words){
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_ORDER_DEARCH_LIST_V1",List.class);

        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    // Removing instead of returning moves a repeated word back to the front.
                    originList.remove(i);
                }
            }
        }
        originList.add(0,words);

        // 最多保留20条
        if (originList.size()>=20){
            List<String> temp=new ArrayList<>();
            for (int i=0;i<originList.size();i++){
                if (i<20){
                    temp.add(originList.get(i));
                }
            }
            PreferenceHelper.getInstance().setObject("KEY_HISTORY_ORDER_DEARCH_LIST_V1",temp);
        }else {
            PreferenceHelper.getInstance().setObject("KEY_HISTORY_ORDER_DEARCH_LIST_V1",originList);
        }

    }

    public void cleaOrderSearchWordHistoryV1(){
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_ORDER_DEARCH_LIST_V1",null);
    }


    public List<String> getSpeekSaleHistoryList(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_SPEED_SALE_SWARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addSpeekSaleHistory(String words){
        // Same append-unless-present pattern as the store history, under its own key.
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_SPEED_SALE_SWARCH_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_SPEED_SALE_SWARCH_LIST",originList);
    }





    public List<String> getReceiveTaskSearchHistoryList(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_RECEIVE_TASK_DEARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addReceiveTaskSearchWordHistory(String words){
        // Same pattern again; no clear method exists for this key in this class.
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_RECEIVE_TASK_DEARCH_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_RECEIVE_TASK_DEARCH_LIST",originList);
    }







    public void saveWarehouseEntry(WarehouseEntry entry) {
        // The whole object is stored under one key and replaces the earlier one.
        PreferenceHelper.getInstance().setObject("KEY_MALL_WAREHOUSE_ENTRY", entry);
    }

    public WarehouseEntry getCurrentWareHouseEntry() {
        WarehouseEntry result = PreferenceHelper.getInstance().getObject("KEY_MALL_WAREHOUSE_ENTRY", WarehouseEntry.class);
        // Stored absence yields a new default WarehouseEntry, so callers never get null.
        if (result == null) result = new WarehouseEntry();
        return result;
    }

    public void saveCurrentDTEntry(DTSwicthEntry entry) {
        PreferenceHelper.getInstance().setObject("KEY_MALL_DT_ENTRY", entry);
    }

    public DTSwicthEntry getCurrentDTEntry() {
        DTSwicthEntry result = PreferenceHelper.getInstance().getObject("KEY_MALL_DT_ENTRY", DTSwicthEntry.class);
        // Same default-instance rule as the warehouse entry.
        if (result == null) result = new DTSwicthEntry();
        return result;
    }


    public void saveHomeCurrentDT(HomePageEntryV1.CurrentDT currentDT){
        PreferenceHelper.getInstance().setObject("KEY_MALL_DT", currentDT);
    }

    public HomePageEntryV1.CurrentDT getHomeCurrentDT(){
        HomePageEntryV1.CurrentDT result = PreferenceHelper.getInstance().getObject("KEY_MALL_DT", HomePageEntryV1.CurrentDT.class);
        // Same default-instance rule for the stored CurrentDT.
        if (result == null) result = new HomePageEntryV1.CurrentDT();
        return result;

    }



    public List<String> getStoreLineHistoryList(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_STORE_LINE_SWARCH_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addStoreLineWordHistory(String words){
        // Another append-unless-present list, with its own clear method below.
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_STORE_LINE_SWARCH_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_STORE_LINE_SWARCH_LIST",originList);
    }

    public void clearStoreLineHistory(){
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_STORE_LINE_SWARCH_LIST",null);
    }



    public List<String> getUsuallyGoodSearchHistoryList(){
        List<String> result=PreferenceHelper.getInstance().getObject("KEY_HISTORY_USUALLY_ATTENTION_LIST",List.class);
        if (result==null){
            result=new ArrayList<>();
        }
        return result;
    }

    public void addUsuallyGoodSearchWordHistory(String words){
        // Same pattern under its own key.
        List<String> originList=PreferenceHelper.getInstance().getObject("KEY_HISTORY_USUALLY_ATTENTION_LIST",List.class);
        if (originList==null){
            originList=new ArrayList<>();
        }else {
            for (int i=0;i<originList.size();i++){
                if (originList.get(i).equalsIgnoreCase(words)){
                    return;
                }
            }
        }
        originList.add(words);
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_USUALLY_ATTENTION_LIST",originList);
    }

    public void cleaUsuallyGoodSearchWordHistory(){
        PreferenceHelper.getInstance().setObject("KEY_HISTORY_USUALLY_ATTENTION_LIST",null);
    }




    public void saveLoginDate(){
        // 跨天登录时清除离线商品
        if(!DateUtils.isCurrentDay(getLoginDate())){
            GreenDaoManager.Companion.getInstance(BaseApplication.getInstance()).clearOfflineGoods();
        }
        // Same yyyyMMdd format that DateUtils.isCurrentDay compares against.
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        PreferenceHelper.getInstance().storeStringShareData("KEY_LOGIN_DATE", currentDate);

    }

    public String getLoginDate(){
        return PreferenceHelper.getInstance().getStringShareData("KEY_LOGIN_DATE","");
    }


    public boolean needCheckVertion(String version){
        // Returns true unless version equals the saved one, ignoring case; a null version always
        // returns true, because equalsIgnoreCase(null) is false.
        String lastCheck= PreferenceHelper.getInstance().getStringShareData("KEY_VERTION_LAST_PASS_CHECK","");
        if (lastCheck.equalsIgnoreCase(version)){
            return false;
        }
        return true;
    }

    public void saveLastCheckVersion(String version){
        // Pair with needCheckVertion: after this call, that version reports no check needed until
        // another version is stored.
        PreferenceHelper.getInstance().storeStringShareData("KEY_VERTION_LAST_PASS_CHECK", version);
    }



    public void saveRemarkPhoneCountLimit(Map<String,Integer> originData){
        PreferenceHelper.getInstance().setObject("KEY_PHONE_COUNT_LIMIT",originData);
    }

    public Map<String, Integer> getRemarkPhoneCountLimit(){
        // The helper's result is returned directly, with no empty default as the list getters
        // have, and the map's key and value types are not checked.
        return PreferenceHelper.getInstance().getObject("KEY_PHONE_COUNT_LIMIT",Map.class);
    }
}
