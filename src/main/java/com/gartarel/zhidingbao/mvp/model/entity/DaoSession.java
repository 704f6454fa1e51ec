/*
 * Groups four greenDAO DAOs over one Database for a single session. The constructor copies each
 * DAO's shared config and gives the copy an identity scope of the requested type. It then builds
 * the DAO on that copy and registers it under its entity class, so the session's generic entity
 * methods reach the right DAO. clear empties those four identity scopes, dropping cached entities
 * without touching stored rows.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodItemOfflineDaoConfig;
    private final DaoConfig orderGoodOfflineDaoConfig;
    private final DaoConfig orderUomPriceBeanDaoConfig;
    private final DaoConfig uomPriceBeanDaoConfig;

    private final GoodItemOfflineDao goodItemOfflineDao;
    private final OrderGoodOfflineDao orderGoodOfflineDao;
    private final OrderUomPriceBeanDao orderUomPriceBeanDao;
    private final UomPriceBeanDao uomPriceBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes. If one is missing, get
     * returns null and the clone call throws NullPointerException.
     */
    public DaoSession (Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps each identity scope per session, so entities cached here are not shared
        // with other sessions built from the same map.
        goodItemOfflineDaoConfig = daoConfigMap.get(GoodItemOfflineDao.class).clone();
        goodItemOfflineDaoConfig.initIdentityScope(type);

        orderGoodOfflineDaoConfig = daoConfigMap.get(OrderGoodOfflineDao.class).clone();
        orderGoodOfflineDaoConfig.initIdentityScope(type);

        orderUomPriceBeanDaoConfig = daoConfigMap.get(OrderUomPriceBeanDao.class).clone();
        orderUomPriceBeanDaoConfig.initIdentityScope(type);

        uomPriceBeanDaoConfig = daoConfigMap.get(UomPriceBeanDao.class).clone();
        uomPriceBeanDaoConfig.initIdentityScope(type);

        // The configs are prepared before the DAOs are built, because each DAO receives its config
        // and this session at construction.
        goodItemOfflineDao = new GoodItemOfflineDao(goodItemOfflineDaoConfig, this);
        orderGoodOfflineDao = new OrderGoodOfflineDao(orderGoodOfflineDaoConfig, this);
        orderUomPriceBeanDao = new OrderUomPriceBeanDao(orderUomPriceBeanDaoConfig, this);
        uomPriceBeanDao = new UomPriceBeanDao(uomPriceBeanDaoConfig, this);

        registerDao(GoodItemOffline.class, goodItemOfflineDao);
        registerDao(OrderGoodOffline.class, orderGoodOfflineDao);
        registerDao(OrderUomPriceBean.class, orderUomPriceBeanDao);
        registerDao(UomPriceBean.class, uomPriceBeanDao);
    }
    
    /**
     * Only the in-memory identity caches are emptied, so later loads read the entities from the
     * database again.
     */
    public void clear() {
        goodItemOfflineDaoConfig.clearIdentityScope();
        orderGoodOfflineDaoConfig.clearIdentityScope();
        orderUomPriceBeanDaoConfig.clearIdentityScope();
        uomPriceBeanDaoConfig.clearIdentityScope();
    }

    public GoodItemOfflineDao getGoodItemOfflineDao() {
        return goodItemOfflineDao;
    }

    public OrderGoodOfflineDao getOrderGoodOfflineDao() {
        return orderGoodOfflineDao;
    }

    public OrderUomPriceBeanDao getOrderUomPriceBeanDao() {
        return orderUomPriceBeanDao;
    }

    public UomPriceBeanDao getUomPriceBeanDao() {
        return uomPriceBeanDao;
    }
}
