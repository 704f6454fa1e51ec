/*
 * Opens one greenDAO SQLite database through a lazily created singleton and hands out one cached
 * DaoSession, which every data method uses. It stores two kinds of data per customer: offline
 * goods with their unit price rows, and offline order goods with their own price rows. The
 * customer is identified by the customer_num of the current user's current_dt, read on every call.
 * Price rows point to their parent through an orderGoodOfflineId column, so each save clears a
 * parent's old price rows before writing new ones, and each delete removes price rows before the
 * parent. Order-good saves merge incoming goods into stored rows with the same iid, converting
 * case quantities into pieces when the units differ.
 */
package com.gartarel.zhidingbao.external.greendao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import com.gartarel.zhidingbao.mvp.model.entity.DaoMaster
import com.gartarel.zhidingbao.mvp.model.entity.DaoSession
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline
import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOfflineDao
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOfflineDao
import com.gartarel.zhidingbao.mvp.model.entity.OrderUomPriceBean
import com.gartarel.zhidingbao.mvp.model.entity.OrderUomPriceBeanDao
import com.gartarel.zhidingbao.mvp.model.entity.UomPriceBean
import com.gartarel.zhidingbao.mvp.model.entity.UomPriceBeanDao
import com.jess.arms.base.BaseApplication
import com.norvezo.moduleresource.manager.UserManager
import com.norvezo.moduleresource.utils.CalculateUtils
import com.norvezo.moduleresource.utils.GsonUtils

import java.util.ArrayList

/**
 * The constructor context is used only to build the open helper, so only the context from the
 * first getInstance call matters.
 */
class GreenDaoManager private constructor(mContext: Context) {

    companion object {
        /**
         * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
         * constructed manager.
         */
        @Volatile
        var instance: GreenDaoManager? = null

        /**
         * Uses double-checked locking on the class object. The first call creates the manager, and
         * every later call returns that same instance whatever context it passes. The result is
         * declared nullable but is non-null once this method has run.
         */
        fun getInstance(mContext: Context): GreenDaoManager? {
            if (instance == null) {
                synchronized(GreenDaoManager::class) {
                    if (instance == null) {
                        instance = GreenDaoManager(mContext)
                    }
                }
            }
            return instance
        }
    }

    private var mDaomaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null
    private val DB_NAME = "zdb.db"
    /**
     * Built eagerly at construction, so the database file itself is opened only on the first
     * readableDatabase or writableDatabase access. greenDAO's DevOpenHelper drops and recreates
     * all tables on a schema version upgrade.
     */
    private var mDevOpenlper: DaoMaster.DevOpenHelper? = DaoMaster.DevOpenHelper(mContext, DB_NAME)

    /**
     * Returns the helper's database, opening or creating the file on first use; the getInstance
     * call does not replace this instance's helper.
     */
    fun getReadableDataBase(context: Context): SQLiteDatabase? {
        if (null == mDevOpenlper) {
            getInstance(context)
        }

        return mDevOpenlper?.readableDatabase
    }

    fun getWriteableDataBase(context: Context): SQLiteDatabase? {
        if (null == mDevOpenlper) {
            getInstance(context)
        }

        return mDevOpenlper?.writableDatabase
    }

    /**
     * The master is wrapped around the writable database once, under the same class lock as
     * getInstance, and reused afterwards.
     */
    fun getDaoMaster(context: Context): DaoMaster? {
        if (null == mDaomaster) {
            synchronized(GreenDaoManager::class) {
                if (null == mDaomaster) {
                    mDaomaster = DaoMaster(getWriteableDataBase(context))
                }
            }
        }

        return mDaomaster
    }

    /**
     * The session is created once and cached. The !! throws NullPointerException if getDaoMaster
     * returned null. All data methods pass the application instance, so the context only matters
     * on the very first call.
     */
    fun getDaoSession(context: Context): DaoSession {
        if (null == mDaoSession) {
            synchronized(GreenDaoManager::class) {
                if (null == mDaoSession) {
                    mDaoSession = getDaoMaster(context)?.newSession()
                }
            }
        }

        return mDaoSession!!
    }

    /**
     * 保存当前客户的离线商品（先删除该客户的旧数据）
     */
    fun insertOfflineGoods(goods: List<GoodItemOffline>) {
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt

        // Existing goods of the current customer are removed before new ones are written: each
        // stored good's price rows are deleted first, then the goods in one transaction.
        this.getDaoSession(BaseApplication.getInstance()).goodItemOfflineDao?.queryBuilder()
                ?.where(GoodItemOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))?.list()?.let { items ->
                    for (item in items) {
                        this.getDaoSession(BaseApplication.getInstance()).uomPriceBeanDao?.deleteInTx(item.uom_price_list)
                    }
                    this.getDaoSession(BaseApplication.getInstance()).goodItemOfflineDao?.deleteInTx(items)
        }
        // Each good is stamped with the current customer before insertion, so queryOfflineGoods
        // finds it.
        for (item in goods) {
            item.customer_num = currentDT?.customer_num
            // greenDAO's insert writes the generated key back into item.id, which the following
            // steps rely on.
            this.getDaoSession(BaseApplication.getInstance()).goodItemOfflineDao?.insert(item)
            // Clears any price rows already stored under the new id before the fresh ones are
            // linked to it.
            this.getDaoSession(BaseApplication.getInstance()).uomPriceBeanDao?.queryBuilder()
                    ?.where(UomPriceBeanDao.Properties.OrderGoodOfflineId.eq(item.id))
                    ?.buildDelete()
                    ?.executeDeleteWithoutDetachingEntities()
            // Links the price rows to the new parent; for example, a good inserted with id 7 and
            // two price rows gets both rows with orderGoodOfflineId 7.
            for (newItem in item.uom_price_list) {
                newItem.orderGoodOfflineId = item.id
            }
            this.getDaoSession(BaseApplication.getInstance()).uomPriceBeanDao?.insertInTx(item.uom_price_list)
        }
    }

    fun queryOfflineGoods(): List<GoodItemOffline>? {
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt

        return this.getDaoSession(BaseApplication.getInstance()).goodItemOfflineDao
                ?.queryBuilder()
                ?.where(GoodItemOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))
                ?.list()
    }

    /**
     * Unlike insertOfflineGoods, this wipes every customer's goods, with the price rows first.
     */
    fun clearOfflineGoods() {
        this.getDaoSession(BaseApplication.getInstance()).uomPriceBeanDao?.deleteAll()
        this.getDaoSession(BaseApplication.getInstance()).goodItemOfflineDao?.deleteAll()
    }


    /**
     * 保存离线订单商品
     */
    fun saveOfflineOrderGoods2(goods: List<GoodItemOffline>) {
        // Merges offline goods into the current customer's order goods. Matched goods update only
        // their quantity, unit flag and price, while new goods are copied into order-good rows
        // with copied price rows.
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt
        val items = this.getDaoSession(BaseApplication.getInstance())
            .orderGoodOfflineDao?.queryBuilder()
            ?.where(OrderGoodOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))
            ?.list()
        // With no stored order goods for this customer, the merge is skipped and every good is
        // inserted as new in the else branch.
        if ((items?.size ?: 0) > 0) {
            for (g in goods) {
                var hasThisGood = false
                for (i in items!!) {
                    // Matching is by iid; if several stored rows share the iid, each of them is
                    // updated and saved.
                    if (i.iid == g.iid) {

                        // 更新价格和数量
                        i.dsr_price = g.dsr_price
                        // Same unit on both sides: the quantities are simply added, e.g. 2 cases
                        // plus 3 cases gives 5 cases.
                        if (i.isChooseCase == g.isChooseCase) {
                            i.num = CalculateUtils.add(i.num, g.num, 2)
                        } else {
                            // Stored in cases, incoming in pieces: stored cases become pieces by
                            // the stored case_conversion_rate and the row switches to pieces, e.g.
                            // 2 cases at rate 12 plus 5 pieces gives 29 pieces.
                            if (i.isChooseCase && !g.isChooseCase) {
                                i.num = CalculateUtils.add(g.num, CalculateUtils.mul(i.num, i.case_conversion_rate, 2), 2)
                                i.isChooseCase = false
                            }
                            // Stored in pieces, incoming in cases: incoming cases are converted
                            // with the incoming rate and the row stays in pieces, e.g. 10 pieces
                            // plus 2 cases at rate 6 gives 22. The flag cleared on the previous
                            // step keeps this branch from also running after it.
                            if (!i.isChooseCase && g.isChooseCase) {
                                i.num = CalculateUtils.add(i.num, CalculateUtils.mul(g.num, g.case_conversion_rate, 2), 2)
                            }
                        }

                        // Only the matched row is rewritten here; its stored price rows are left
                        // as they were.
                        this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.update(i)

                        hasThisGood = true
                    }
                }
                if (!hasThisGood) {
                    // The copy carries no id, so insertOrReplace assigns a new key that the
                    // price-row delete and copies then use.
                    val goodItem = this.copyProperty(g)
                    this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.insertOrReplace(goodItem)
                    this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
                        ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(goodItem?.id))
                        ?.buildDelete()
                        ?.executeDeleteWithoutDetachingEntities()
                    this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.insertInTx(this.copyProperties(g.uom_price_list, goodItem?.id))
                }
            }
        } else {
            for (item in goods) {
                val goodItem = this.copyProperty(item)
                this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.insert(goodItem)
                this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
                    ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(goodItem?.id))
                    ?.buildDelete()
                    ?.executeDeleteWithoutDetachingEntities()
                this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.insertInTx(this.copyProperties(item.uom_price_list, goodItem?.id))
            }
        }
    }

    /**
     * Builds a new order good from an offline good, always marking it checked; no id is copied.
     * Returns null for null input.
     */
    private fun copyProperty(goodItem: GoodItemOffline?): OrderGoodOffline? {
        return goodItem?.let {
            OrderGoodOffline().apply {
                iid = goodItem.iid
                item_num = goodItem.item_num
                item_name = goodItem.item_name
                brand_num = goodItem.brand_num
                brand_name = goodItem.brand_name
                category_num = goodItem.category_num
                category_name = goodItem.category_name
                piece_bar_code = goodItem.piece_bar_code
                piece_bar_code_suffix5 = goodItem.piece_bar_code_suffix5
                piece_uom = goodItem.piece_uom
                piece_conversion_rate = goodItem.piece_conversion_rate
                case_uom = goodItem.case_uom
                case_conversion_rate = goodItem.case_conversion_rate
                case_bar_code = goodItem.case_bar_code
                min_order_quantity = goodItem.min_order_quantity
                price_set_num = goodItem.price_set_num
                net_price = goodItem.net_price
                dsr_flow_price_flag = goodItem.dsr_flow_price_flag
                net_price_min = goodItem.net_price_min
                net_price_max = goodItem.net_price_max
                customer_num = goodItem.customer_num
                isChecked = true
                isChooseCase = goodItem.isChooseCase
                dsr_price = goodItem.dsr_price
                num = goodItem.num
            }
        }
    }

    /**
     * Produces detached copies of the price rows, each pointing at the given parent id; a null
     * list yields an empty list.
     */
    private fun copyProperties(uomPriceBeans: List<UomPriceBean>?, orderGoodOfflineId: Long?): List<OrderUomPriceBean> {
        val newList = mutableListOf<OrderUomPriceBean>()

        uomPriceBeans?.let { list ->
            for (item in list) {
                newList += OrderUomPriceBean().apply {
                    this.orderGoodOfflineId = orderGoodOfflineId
                    uom = item.uom
                    conversion_rate = item.conversion_rate
                    price = item.price
                    price_min = item.price_min
                    price_max = item.price_max
                }
            }
        }

        return newList
    }

    /**
     * Works like saveOfflineOrderGoods2 but takes order goods directly. For a matched good it also
     * replaces the stored row's price rows with the incoming good's list.
     */
    fun saveOfflineOrderGoods(goods: List<OrderGoodOffline>) {
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt
        val items = this.getDaoSession(BaseApplication.getInstance())
                .orderGoodOfflineDao?.queryBuilder()
                ?.where(OrderGoodOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))
                ?.list()
        if ((items?.size ?: 0) > 0) {
            for (g in goods) {
                var hasThisGood = false
                for (i in items!!) {
                    if (i.iid == g.iid) {

                        // 更新价格和数量
                        i.dsr_price = g.dsr_price
                        if (i.isChooseCase == g.isChooseCase) {
                            i.num = CalculateUtils.add(i.num, g.num, 2)
                        } else {
                            if (i.isChooseCase && !g.isChooseCase) {
                                i.num = CalculateUtils.add(g.num, CalculateUtils.mul(i.num, i.case_conversion_rate, 2), 2)
                                i.isChooseCase = false
                            }
                            if (!i.isChooseCase && g.isChooseCase) {
                                i.num = CalculateUtils.add(i.num, CalculateUtils.mul(g.num, g.case_conversion_rate, 2), 2)
                            }
                        }

                        this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.update(i)

                        // 更新阶梯价
                        val newPrices = g.uom_price_list
                        this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
                            ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(i.id))
                            ?.buildDelete()
                            ?.executeDeleteWithoutDetachingEntities()
                        // The incoming good's price list, read before the delete, is written under
                        // the matched row's id.
                        for (item in newPrices) {
                            item.orderGoodOfflineId = i.id
                        }
                        this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.insertInTx(newPrices)

                        hasThisGood = true
                    }
                }
                // An unmatched good keeps its own id, so insertOrReplace overwrites any stored row
                // with that key or inserts a new one.
                if (!hasThisGood) {
                    this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.insertOrReplace(g)

                    // 更新阶梯价
                    this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
                        ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(g.id))
                        ?.buildDelete()
                        ?.executeDeleteWithoutDetachingEntities()
                    for (item in g.uom_price_list) {
                        item.orderGoodOfflineId = g.id
                    }
                    this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.insertInTx(g.uom_price_list)
                }
            }
        } else {
            // Plain insert here, so an incoming good whose id already exists in the table fails
            // with a constraint error.
            for (item in goods) {
                this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.insert(item)
                this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
                    ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(item.id))
                    ?.buildDelete()
                    ?.executeDeleteWithoutDetachingEntities()
                for (it in item.uom_price_list) {
                    it.orderGoodOfflineId = item.id
                }
                // Logs every inserted good as JSON at error level.
                Log.e("item", GsonUtils.toJson(item))
                this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.insertInTx(item.uom_price_list)
            }
        }
    }

    /**
     * Overwrites the stored row with the same key, or inserts it; price rows are not touched.
     */
    fun updateOfflineOrderGood(good: OrderGoodOffline) {
        this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.insertOrReplace(good)
    }

    /**
     * Returns only the current customer's order goods.
     */
    fun queryOfflineOrderGoods(): List<OrderGoodOffline>? {
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt

        return this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao
                ?.queryBuilder()
                ?.where(OrderGoodOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))
                ?.list()
    }

    /**
     * Price rows go first, then the parent. The bulk delete leaves any already loaded price-row
     * objects in the session cache.
     */
    fun deleteOfflineOrderGood(good: OrderGoodOffline) {

        this.getDaoSession(BaseApplication.getInstance()).orderUomPriceBeanDao?.queryBuilder()
            ?.where(OrderUomPriceBeanDao.Properties.OrderGoodOfflineId.eq(good.id))
            ?.buildDelete()
            ?.executeDeleteWithoutDetachingEntities()

        this.getDaoSession(BaseApplication.getInstance()).orderGoodOfflineDao?.delete(good)
    }

    /**
     * A null list does nothing; each good is removed with its price rows through
     * deleteOfflineOrderGood.
     */
    fun deleteOfflineOrderGoods(goods: ArrayList<OrderGoodOffline>?) {
        goods?.let { items ->
            for (item in items) {
                this.deleteOfflineOrderGood(item)
            }
        }
    }

    /**
     * Removes every order good of the current customer, each with its price rows, and leaves other
     * customers' rows in place.
     */
    fun deleteCurrentUserOfflineOrderGood() {
        val currentDT = UserManager.getInstance()?.userInfo?.current_dt
        val items = this.getDaoSession(BaseApplication.getInstance())
                .orderGoodOfflineDao
                ?.queryBuilder()
                ?.where(OrderGoodOfflineDao.Properties.Customer_num.eq(currentDT?.customer_num))
                ?.list()
        if ((items?.size ?: 0) > 0) {
            for (item in items!!) {
                this.deleteOfflineOrderGood(item)
            }
        }
    }
}
