/*
 * Converts GoodItemOffline objects to rows of GOOD_ITEM_OFFLINE and back for greenDAO. Properties
 * fixes each field's ordinal (0 to 25) and column name, and createTable lists the columns in that
 * same order. Both bindValues overloads write fields into statement parameters 1 to 26 (ordinal
 * plus one), and both readEntity methods read cursor columns offset+0 to offset+25. Adding or
 * moving a field therefore means changing Properties, the CREATE statement, both bindValues
 * overloads and both readEntity methods together. updateKeyAfterInsert copies the new row id back
 * into the object, and attachEntity hands the session to each loaded entity so its price list can
 * be loaded on demand.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "GOOD_ITEM_OFFLINE", written by hand in the style of greenDAO's generator.
 */
public class GoodItemOfflineDao extends AbstractDao<GoodItemOffline, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means editing all three places.
     */
    public static final String TABLENAME = "GOOD_ITEM_OFFLINE";

    /**
     * Properties of entity GoodItemOffline.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key; unlike every other column, its name
         * is "_id" rather than the upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Iid = new Property(1, String.class, "iid", false, "IID");
        public final static Property Item_num = new Property(2, String.class, "item_num", false, "ITEM_NUM");
        public final static Property Item_name = new Property(3, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Brand_num = new Property(4, String.class, "brand_num", false, "BRAND_NUM");
        public final static Property Brand_name = new Property(5, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property Category_num = new Property(6, String.class, "category_num", false, "CATEGORY_NUM");
        public final static Property Category_name = new Property(7, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Piece_bar_code = new Property(8, String.class, "piece_bar_code", false, "PIECE_BAR_CODE");
        public final static Property Piece_bar_code_suffix5 = new Property(9, String.class, "piece_bar_code_suffix5", false, "PIECE_BAR_CODE_SUFFIX5");
        public final static Property Piece_uom = new Property(10, String.class, "piece_uom", false, "PIECE_UOM");
        public final static Property Piece_conversion_rate = new Property(11, String.class, "piece_conversion_rate", false, "PIECE_CONVERSION_RATE");
        public final static Property Case_uom = new Property(12, String.class, "case_uom", false, "CASE_UOM");
        public final static Property Case_conversion_rate = new Property(13, String.class, "case_conversion_rate", false, "CASE_CONVERSION_RATE");
        public final static Property Case_bar_code = new Property(14, String.class, "case_bar_code", false, "CASE_BAR_CODE");
        public final static Property Min_order_quantity = new Property(15, String.class, "min_order_quantity", false, "MIN_ORDER_QUANTITY");
        public final static Property Price_set_num = new Property(16, String.class, "price_set_num", false, "PRICE_SET_NUM");
        public final static Property Net_price = new Property(17, String.class, "net_price", false, "NET_PRICE");
        public final static Property Dsr_flow_price_flag = new Property(18, String.class, "dsr_flow_price_flag", false, "DSR_FLOW_PRICE_FLAG");
        public final static Property Net_price_min = new Property(19, String.class, "net_price_min", false, "NET_PRICE_MIN");
        public final static Property Net_price_max = new Property(20, String.class, "net_price_max", false, "NET_PRICE_MAX");
        public final static Property Customer_num = new Property(21, String.class, "customer_num", false, "CUSTOMER_NUM");
        /**
         * Both flags are primitive booleans, so their columns are INTEGER NOT NULL and always hold
         * 0 or 1 when written through this DAO.
         */
        public final static Property IsChecked = new Property(22, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property IsChooseCase = new Property(23, boolean.class, "isChooseCase", false, "IS_CHOOSE_CASE");
        public final static Property Dsr_price = new Property(24, String.class, "dsr_price", false, "DSR_PRICE");
        public final static Property Num = new Property(25, String.class, "num", false, "NUM");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * attachEntity hands null to entities, and their getUom_price_list throws DaoException.
     */
    private DaoSession daoSession;

    public GoodItemOfflineDao(DaoConfig config) {
        // Leaves daoSession null, so entities loaded through this instance cannot resolve their
        // price list.
        super(config);
    }

    public GoodItemOfflineDao(DaoConfig config, DaoSession daoSession) {
        // Keeps the session in this class as well as in the base class, because attachEntity needs
        // it to link each loaded entity back to the session.
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true yields "CREATE TABLE IF NOT EXISTS \"GOOD_ITEM_OFFLINE\" (...", while
        // false yields a plain CREATE TABLE that fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; all other values,
        // including prices, quantities and conversion rates, are stored as nullable TEXT, and only
        // the two flags are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GOOD_ITEM_OFFLINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"IID\" TEXT," + // 1: iid
                "\"ITEM_NUM\" TEXT," + // 2: item_num
                "\"ITEM_NAME\" TEXT," + // 3: item_name
                "\"BRAND_NUM\" TEXT," + // 4: brand_num
                "\"BRAND_NAME\" TEXT," + // 5: brand_name
                "\"CATEGORY_NUM\" TEXT," + // 6: category_num
                "\"CATEGORY_NAME\" TEXT," + // 7: category_name
                "\"PIECE_BAR_CODE\" TEXT," + // 8: piece_bar_code
                "\"PIECE_BAR_CODE_SUFFIX5\" TEXT," + // 9: piece_bar_code_suffix5
                "\"PIECE_UOM\" TEXT," + // 10: piece_uom
                "\"PIECE_CONVERSION_RATE\" TEXT," + // 11: piece_conversion_rate
                "\"CASE_UOM\" TEXT," + // 12: case_uom
                "\"CASE_CONVERSION_RATE\" TEXT," + // 13: case_conversion_rate
                "\"CASE_BAR_CODE\" TEXT," + // 14: case_bar_code
                "\"MIN_ORDER_QUANTITY\" TEXT," + // 15: min_order_quantity
                "\"PRICE_SET_NUM\" TEXT," + // 16: price_set_num
                "\"NET_PRICE\" TEXT," + // 17: net_price
                "\"DSR_FLOW_PRICE_FLAG\" TEXT," + // 18: dsr_flow_price_flag
                "\"NET_PRICE_MIN\" TEXT," + // 19: net_price_min
                "\"NET_PRICE_MAX\" TEXT," + // 20: net_price_max
                "\"CUSTOMER_NUM\" TEXT," + // 21: customer_num
                "\"IS_CHECKED\" INTEGER NOT NULL," + // 22: isChecked
                "\"IS_CHOOSE_CASE\" INTEGER NOT NULL," + // 23: isChooseCase
                "\"DSR_PRICE\" TEXT," + // 24: dsr_price
                "\"NUM\" TEXT);"); // 25: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this becomes DROP TABLE "GOOD_ITEM_OFFLINE", which raises an error
        // if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOOD_ITEM_OFFLINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodItemOffline entity) {
        // The statement is reused across entities, and a null field skips its bind, so without
        // clearing a null would silently keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY column
        // and SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String iid = entity.getIid();
        if (iid != null) {
            // Parameter indexes are the property ordinal plus one because SQLite numbers
            // parameters from 1; for example, iid has ordinal 1 and binds at 2.
            stmt.bindString(2, iid);
        }

        String item_num = entity.getItem_num();
        if (item_num != null) {
            stmt.bindString(3, item_num);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(4, item_name);
        }

        String brand_num = entity.getBrand_num();
        if (brand_num != null) {
            stmt.bindString(5, brand_num);
        }

        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(6, brand_name);
        }

        String category_num = entity.getCategory_num();
        if (category_num != null) {
            stmt.bindString(7, category_num);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(8, category_name);
        }

        String piece_bar_code = entity.getPiece_bar_code();
        if (piece_bar_code != null) {
            stmt.bindString(9, piece_bar_code);
        }

        String piece_bar_code_suffix5 = entity.getPiece_bar_code_suffix5();
        if (piece_bar_code_suffix5 != null) {
            stmt.bindString(10, piece_bar_code_suffix5);
        }

        String piece_uom = entity.getPiece_uom();
        if (piece_uom != null) {
            stmt.bindString(11, piece_uom);
        }

        String piece_conversion_rate = entity.getPiece_conversion_rate();
        if (piece_conversion_rate != null) {
            stmt.bindString(12, piece_conversion_rate);
        }

        String case_uom = entity.getCase_uom();
        if (case_uom != null) {
            stmt.bindString(13, case_uom);
        }

        String case_conversion_rate = entity.getCase_conversion_rate();
        if (case_conversion_rate != null) {
            stmt.bindString(14, case_conversion_rate);
        }

        String case_bar_code = entity.getCase_bar_code();
        if (case_bar_code != null) {
            stmt.bindString(15, case_bar_code);
        }

        String min_order_quantity = entity.getMin_order_quantity();
        if (min_order_quantity != null) {
            stmt.bindString(16, min_order_quantity);
        }

        String price_set_num = entity.getPrice_set_num();
        if (price_set_num != null) {
            stmt.bindString(17, price_set_num);
        }

        String net_price = entity.getNet_price();
        if (net_price != null) {
            stmt.bindString(18, net_price);
        }

        String dsr_flow_price_flag = entity.getDsr_flow_price_flag();
        if (dsr_flow_price_flag != null) {
            stmt.bindString(19, dsr_flow_price_flag);
        }

        String net_price_min = entity.getNet_price_min();
        if (net_price_min != null) {
            stmt.bindString(20, net_price_min);
        }

        String net_price_max = entity.getNet_price_max();
        if (net_price_max != null) {
            stmt.bindString(21, net_price_max);
        }

        String customer_num = entity.getCustomer_num();
        if (customer_num != null) {
            stmt.bindString(22, customer_num);
        }
        // Both flags are bound unconditionally, true as 1 and false as 0, which satisfies the NOT
        // NULL columns.
        stmt.bindLong(23, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsChooseCase() ? 1L: 0L);

        String dsr_price = entity.getDsr_price();
        if (dsr_price != null) {
            stmt.bindString(25, dsr_price);
        }

        String num = entity.getNum();
        if (num != null) {
            // Index 26 is the last parameter and corresponds to num, ordinal 25.
            stmt.bindString(26, num);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodItemOffline entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; a
        // change to either overload has to be copied to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String iid = entity.getIid();
        if (iid != null) {
            stmt.bindString(2, iid);
        }

        String item_num = entity.getItem_num();
        if (item_num != null) {
            stmt.bindString(3, item_num);
        }

        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(4, item_name);
        }

        String brand_num = entity.getBrand_num();
        if (brand_num != null) {
            stmt.bindString(5, brand_num);
        }

        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(6, brand_name);
        }

        String category_num = entity.getCategory_num();
        if (category_num != null) {
            stmt.bindString(7, category_num);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(8, category_name);
        }

        String piece_bar_code = entity.getPiece_bar_code();
        if (piece_bar_code != null) {
            stmt.bindString(9, piece_bar_code);
        }

        String piece_bar_code_suffix5 = entity.getPiece_bar_code_suffix5();
        if (piece_bar_code_suffix5 != null) {
            stmt.bindString(10, piece_bar_code_suffix5);
        }

        String piece_uom = entity.getPiece_uom();
        if (piece_uom != null) {
            stmt.bindString(11, piece_uom);
        }

        String piece_conversion_rate = entity.getPiece_conversion_rate();
        if (piece_conversion_rate != null) {
            stmt.bindString(12, piece_conversion_rate);
        }

        String case_uom = entity.getCase_uom();
        if (case_uom != null) {
            stmt.bindString(13, case_uom);
        }

        String case_conversion_rate = entity.getCase_conversion_rate();
        if (case_conversion_rate != null) {
            stmt.bindString(14, case_conversion_rate);
        }

        String case_bar_code = entity.getCase_bar_code();
        if (case_bar_code != null) {
            stmt.bindString(15, case_bar_code);
        }

        String min_order_quantity = entity.getMin_order_quantity();
        if (min_order_quantity != null) {
            stmt.bindString(16, min_order_quantity);
        }

        String price_set_num = entity.getPrice_set_num();
        if (price_set_num != null) {
            stmt.bindString(17, price_set_num);
        }

        String net_price = entity.getNet_price();
        if (net_price != null) {
            stmt.bindString(18, net_price);
        }

        String dsr_flow_price_flag = entity.getDsr_flow_price_flag();
        if (dsr_flow_price_flag != null) {
            stmt.bindString(19, dsr_flow_price_flag);
        }

        String net_price_min = entity.getNet_price_min();
        if (net_price_min != null) {
            stmt.bindString(20, net_price_min);
        }

        String net_price_max = entity.getNet_price_max();
        if (net_price_max != null) {
            stmt.bindString(21, net_price_max);
        }

        String customer_num = entity.getCustomer_num();
        if (customer_num != null) {
            stmt.bindString(22, customer_num);
        }
        // Same 1/0 encoding as in the other overload, at indexes 23 and 24.
        stmt.bindLong(23, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsChooseCase() ? 1L: 0L);

        String dsr_price = entity.getDsr_price();
        if (dsr_price != null) {
            stmt.bindString(25, dsr_price);
        }

        String num = entity.getNum();
        if (num != null) {
            // Any new column must be appended here at index 27 as well as in the first overload.
            stmt.bindString(26, num);
        }
    }

    @Override
    protected final void attachEntity(GoodItemOffline entity) {
        // The base class runs first, then the session is stored on the entity; that stored session
        // is what getUom_price_list checks before querying UomPriceBeanDao.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodItemOffline readEntity(Cursor cursor, int offset) {
        // Offset lets this entity's columns start partway through a row: with offset 26 the id
        // comes from column 26 and num from column 51.
        GoodItemOffline entity = new GoodItemOffline( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_num
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brand_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // piece_bar_code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // piece_bar_code_suffix5
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // piece_uom
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // piece_conversion_rate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // case_uom
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // case_conversion_rate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // case_bar_code
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // min_order_quantity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // price_set_num
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // net_price
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dsr_flow_price_flag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // net_price_min
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // net_price_max
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // customer_num
            cursor.getShort(offset + 22) != 0, // isChecked
            cursor.getShort(offset + 23) != 0, // isChooseCase
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dsr_price
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // num
        );
        // The uom_price_list relation is not filled here; it stays null until getUom_price_list
        // queries it.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodItemOffline entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column order as
        // the constructor-based overload, so the object's identity is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem_num(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrand_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPiece_bar_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPiece_bar_code_suffix5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPiece_uom(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPiece_conversion_rate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCase_uom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCase_conversion_rate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCase_bar_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMin_order_quantity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrice_set_num(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNet_price(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDsr_flow_price_flag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNet_price_min(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNet_price_max(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCustomer_num(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // A stored 0 becomes false and anything else true, matching how bindValues writes 0 and 1.
        entity.setIsChecked(cursor.getShort(offset + 22) != 0);
        entity.setIsChooseCase(cursor.getShort(offset + 23) != 0);
        entity.setDsr_price(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setNum(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }

    @Override
    protected final Long updateKeyAfterInsert(GoodItemOffline entity, long rowId) {
        // Copies the row id assigned by the insert into the entity, so later updates and deletes
        // through this DAO can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodItemOffline entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodItemOffline entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert; the entity must
        // not be null, because it is used directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls on this DAO write changes to existing rows.
        return true;
    }
}
