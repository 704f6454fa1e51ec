/*
 * Maps OrderUomPriceBean objects to the ORDER_UOM_PRICE_BEAN SQLite table for greenDAO: Properties
 * fixes each field's column position and name, createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement, and readKey and readEntity rebuild entities from a
 * cursor. All of these use the same column order, with _id at position 0 and the seven fields
 * after it, so a new column must be added at the same position everywhere. A lazily built, cached
 * query lists the price rows linked to one OrderGoodOffline parent id.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class OrderUomPriceBeanDao extends AbstractDao<OrderUomPriceBean, Long> {

    /**
     * Must match the literal repeated in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "ORDER_UOM_PRICE_BEAN";

    /**
     * Each Property holds the zero-based cursor position, Java type, field name, primary-key flag
     * and column name; position n here is bind index n+1 in bindValues.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderGoodOfflineId = new Property(1, Long.class, "orderGoodOfflineId", false, "ORDER_GOOD_OFFLINE_ID");
        public final static Property Uom = new Property(2, String.class, "uom", false, "UOM");
        public final static Property Conversion_rate = new Property(3, String.class, "conversion_rate", false, "CONVERSION_RATE");
        public final static Property Moq = new Property(4, String.class, "moq", false, "MOQ");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property Price_min = new Property(6, String.class, "price_min", false, "PRICE_MIN");
        public final static Property Price_max = new Property(7, String.class, "price_max", false, "PRICE_MAX");
    }

    /**
     * Built once on first use, under synchronized(this) in the to-many lookup at the end of the
     * class.
     */
    private Query<OrderUomPriceBean> orderGoodOffline_Uom_price_listQuery;

    public OrderUomPriceBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderUomPriceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when left NULL; every
        // other column is nullable, and rates, moq and prices are stored as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_UOM_PRICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_GOOD_OFFLINE_ID\" INTEGER," + // 1: orderGoodOfflineId
                "\"UOM\" TEXT," + // 2: uom
                "\"CONVERSION_RATE\" TEXT," + // 3: conversion_rate
                "\"MOQ\" TEXT," + // 4: moq
                "\"PRICE\" TEXT," + // 5: price
                "\"PRICE_MIN\" TEXT," + // 6: price_min
                "\"PRICE_MAX\" TEXT);"); // 7: price_max
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_UOM_PRICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderUomPriceBean entity) {
        // Clearing comes first because a null field skips its bind; without it, a reused statement
        // would keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();

        // Bind indexes are one-based, so id goes to 1 and price_max to 8; a null id stays unbound,
        // letting AUTOINCREMENT choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderGoodOfflineId = entity.getOrderGoodOfflineId();
        if (orderGoodOfflineId != null) {
            stmt.bindLong(2, orderGoodOfflineId);
        }

        String uom = entity.getUom();
        if (uom != null) {
            stmt.bindString(3, uom);
        }

        String conversion_rate = entity.getConversion_rate();
        if (conversion_rate != null) {
            stmt.bindString(4, conversion_rate);
        }

        String moq = entity.getMoq();
        if (moq != null) {
            stmt.bindString(5, moq);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String price_min = entity.getPrice_min();
        if (price_min != null) {
            stmt.bindString(7, price_min);
        }

        String price_max = entity.getPrice_max();
        if (price_max != null) {
            stmt.bindString(8, price_max);
        }
    }

    /**
     * Same binding as the DatabaseStatement form above, for a plain Android SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderUomPriceBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderGoodOfflineId = entity.getOrderGoodOfflineId();
        if (orderGoodOfflineId != null) {
            stmt.bindLong(2, orderGoodOfflineId);
        }

        String uom = entity.getUom();
        if (uom != null) {
            stmt.bindString(3, uom);
        }

        String conversion_rate = entity.getConversion_rate();
        if (conversion_rate != null) {
            stmt.bindString(4, conversion_rate);
        }

        String moq = entity.getMoq();
        if (moq != null) {
            stmt.bindString(5, moq);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String price_min = entity.getPrice_min();
        if (price_min != null) {
            stmt.bindString(7, price_min);
        }

        String price_max = entity.getPrice_max();
        if (price_max != null) {
            stmt.bindString(8, price_max);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderUomPriceBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL values become null fields rather than
        // primitive defaults. The offset lets the row start past other columns: with offset 3,
        // price (position 5) is read from column 8.
        OrderUomPriceBean entity = new OrderUomPriceBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderGoodOfflineId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uom
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversion_rate
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // moq
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // price_min
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // price_max
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderUomPriceBean entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderGoodOfflineId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUom(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConversion_rate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMoq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice_min(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice_max(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderUomPriceBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id equals _id, so the new row's
        // generated key is copied back into the entity here.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OrderUomPriceBean entity) {
        // A null entity yields a null key; hasKey below calls getId directly and so needs a
        // non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderUomPriceBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "uom_price_list" to-many relationship of OrderGoodOffline.
     */
    public List<OrderUomPriceBean> _queryOrderGoodOffline_Uom_price_list(Long orderGoodOfflineId) {
        // The query is built once under the DAO lock; eq(null) only reserves parameter 0, which
        // gets the real parent id on each call.
        synchronized (this) {
            if (orderGoodOffline_Uom_price_listQuery == null) {
                QueryBuilder<OrderUomPriceBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.OrderGoodOfflineId.eq(null));
                orderGoodOffline_Uom_price_listQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting parameter 0 does not
        // disturb other threads. Passing 12 lists every row whose ORDER_GOOD_OFFLINE_ID is 12.
        Query<OrderUomPriceBean> query = orderGoodOffline_Uom_price_listQuery.forCurrentThread();
        query.setParameter(0, orderGoodOfflineId);
        return query.list();
    }

}
