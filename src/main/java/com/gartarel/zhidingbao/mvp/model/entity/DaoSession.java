package com.gartarel.zhidingbao.mvp.model.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodItemOfflineDaoConfig;
    private final DaoConfig orderGoodOfflineDaoConfig;
    private final DaoConfig orderUomPriceBeanDaoConfig;
    private final DaoConfig uomPriceBeanDaoConfig;

    private final GoodItemOfflineDao goodItemOfflineDao;
    private final OrderGoodOfflineDao orderGoodOfflineDao;
    private final OrderUomPriceBeanDao orderUomPriceBeanDao;
    private final UomPriceBeanDao uomPriceBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        goodItemOfflineDaoConfig = daoConfigMap.get(GoodItemOfflineDao.class).clone();
        goodItemOfflineDaoConfig.initIdentityScope(type);

        orderGoodOfflineDaoConfig = daoConfigMap.get(OrderGoodOfflineDao.class).clone();
        orderGoodOfflineDaoConfig.initIdentityScope(type);

        orderUomPriceBeanDaoConfig = daoConfigMap.get(OrderUomPriceBeanDao.class).clone();
        orderUomPriceBeanDaoConfig.initIdentityScope(type);

        uomPriceBeanDaoConfig = daoConfigMap.get(UomPriceBeanDao.class).clone();
        uomPriceBeanDaoConfig.initIdentityScope(type);

        goodItemOfflineDao = new GoodItemOfflineDao(goodItemOfflineDaoConfig, this);
        orderGoodOfflineDao = new OrderGoodOfflineDao(orderGoodOfflineDaoConfig, this);
        orderUomPriceBeanDao = new OrderUomPriceBeanDao(orderUomPriceBeanDaoConfig, this);
        uomPriceBeanDao = new UomPriceBeanDao(uomPriceBeanDaoConfig, this);

        registerDao(GoodItemOffline.class, goodItemOfflineDao);
        registerDao(OrderGoodOffline.class, orderGoodOfflineDao);
        registerDao(OrderUomPriceBean.class, orderUomPriceBeanDao);
        registerDao(UomPriceBean.class, uomPriceBeanDao);
    }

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
