package com.gartarel.zhidingbao.external.greendao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gartarel.zhidingbao.mvp.model.entity.GoodItemOffline;
import com.gartarel.zhidingbao.mvp.model.entity.OrderGoodOffline;
import com.google.gson.Gson;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.norvezo.moduleresource.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Offline goods of the current customer saved through GreenDaoManager read back, with their unit
 * prices, from a fresh manager (as after a restart); an order line saved twice adds up.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    @Test
    public void offlineGoodsReadBackAfterRestart() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.init(app);
        UserInfo user = new UserInfo();
        user.current_dt = new UserInfo.CurrentDT();
        user.current_dt.customer_num = "C001";
        UserManager.getInstance().updateUserInfo(user);

        GoodItemOffline good = new Gson().fromJson("{\"iid\":\"9\",\"item_name\":\"Cola\",\"num\":\"6\","
                + "\"case_conversion_rate\":\"12\",\"uom_price_list\":[{\"uom\":\"瓶\",\"price\":\"2.50\"},"
                + "{\"uom\":\"箱\",\"price\":\"30.00\"}]}", GoodItemOffline.class);
        GreenDaoManager.Companion.getInstance(app).insertOfflineGoods(Collections.singletonList(good));
        GreenDaoManager.Companion.getInstance(app).saveOfflineOrderGoods2(Collections.singletonList(good));
        GreenDaoManager.Companion.getInstance(app).saveOfflineOrderGoods2(Collections.singletonList(good));

        GreenDaoManager.Companion.setInstance(null);
        GreenDaoManager manager = GreenDaoManager.Companion.getInstance(app);
        List<GoodItemOffline> goods = manager.queryOfflineGoods();
        assertEquals(1, goods.size());
        assertEquals("Cola", goods.get(0).getItem_name());
        assertEquals("C001", goods.get(0).getCustomer_num());
        assertEquals(2, goods.get(0).getUom_price_list().size());
        assertEquals("30.00", goods.get(0).getUom_price_list().get(1).getPrice());

        List<OrderGoodOffline> lines = manager.queryOfflineOrderGoods();
        assertEquals(1, lines.size());
        assertEquals("12.00", lines.get(0).getNum());
        assertEquals("箱", lines.get(0).getUom_price_list().get(1).getUom());
    }
}
