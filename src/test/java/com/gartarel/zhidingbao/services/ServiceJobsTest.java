package com.gartarel.zhidingbao.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartarel.zhidingbao.external.bluetooth.BluetoothPrintManager;
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager;
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayCancel;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.service.APIService;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alipay.sdk.app.PayTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Issue 7's jobs through the project's code: a receipt printed to the stand-in port, an image upload, an Alipay payment cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zdb.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void receiptBytesHoldTheOrdersLinesAndTotals() throws Exception {
        DeviceConnFactoryManager printer = new DeviceConnFactoryManager.Build().setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress("00:11:22:33:44:55").build();
        printer.openPort();
        assertTrue(printer.getConnState());

        SearchGoodResponse.SearchGoodItem good = new SearchGoodResponse.SearchGoodItem();
        good.item_name = "矿泉水";
        good.item_num = "A001";
        good.piece_bar_code = "6900000000001";
        good.quantity = "3";
        good.uom = "瓶";
        good.piece_uom = "瓶";
        good.case_uom = "箱";
        good.unit_price = "2.5";
        good.amount = "7.5";
        good.raw_amount = "7.5";
        OrderDetailEntry.OrderShipItem ship = new OrderDetailEntry.OrderShipItem();
        ship.warehouse_name = "一号仓";
        ship.item_list = Collections.singletonList(good);
        OrderDetailEntry order = new OrderDetailEntry();
        order.trans_id = "SO20260001";
        order.dt_print_title = "测试经销商";
        order.shipment_list = Collections.singletonList(ship);
        order.amount_ids = "7.5";
        order.raw_amount = "7.5";
        order.discount_amount1 = "0";
        order.discount_amount3 = "0";
        order.coupon_amount = "1";
        order.amount_ar = "6.5";

        BluetoothPrintManager.sendReceiptWithResponse(RuntimeEnvironment.getApplication(), order, 0, 0);

        String receipt = new String(printer.mPort.getSentData(), "GB18030");
        for (String part : new String[]{"测试经销商", "订单号:SO20260001", "一号仓", "矿泉水", "6900000000001 (A001)",
                "x3.00 瓶", "2.50", "7.50", "数量合计：3", "合计金额：7.50", "用券：-1.00", "应收金额：6.50", "打印份数:1"}) {
            assertTrue(part + " missing from the receipt", receipt.contains(part));
        }
    }

    @Test
    public void uploadedImageIsServedBackAtTheGivenUrl() throws Exception {
        APIService api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(APIService.class);
        OSSInfoBean token = api.requestAliyunOssToken(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        OSSUtils.initOSS(token);

        File image = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(image.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.localPath = image.getPath();

        List<String> urls = new ArrayList<>();
        OSSUtils.upImages(Collections.singletonList(media)).subscribe(urls::add);
        for (int i = 0; i < 200 && urls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).startsWith(server.baseUrl()));
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void alipayPaymentEndsAsCancelled() throws Exception {
        java.lang.reflect.Field field = com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPay.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        android.os.Handler payHandler = (android.os.Handler) field.get(null);
        Outcome outcome = new Outcome();
        EventBus.getDefault().register(outcome);
        payHandler.obtainMessage(1, new PayTask(null).payV2("order", true)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(outcome);
        assertNotNull(outcome.event);
    }

    public static class Outcome {
        EventUserOrderAlyPayCancel event;
        @Subscribe
        public void on(EventUserOrderAlyPayCancel e) {
            event = e;
        }
    }
}
