/*
 * Runs service features end to end under Robolectric, with native graphics and the server from
 * WithStubServer. They cover receipt bytes sent over a Bluetooth printer connection, image uploads
 * through OSSUtils, an Alipay result handed to the order-pay handler, an avatar picked, compressed
 * and uploaded from the user-info screen, and a QR scan that fills the order search. Screen tests
 * start an activity and tap a view. They then use answer to run the activity it launched for a
 * result and hand that result back. Generated files and system properties feed the picker and the
 * scanner, and the properties are cleared once the launched screen has run.
 */
package com.gartarel.zhidingbao.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.external.bluetooth.BluetoothPrintManager;
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager;
import com.gartarel.zhidingbao.external.eventbus.events.EventUserOrderAlyPayCancel;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSInfoBean;
import com.gartarel.zhidingbao.external.upload.aliyun.OSSUtils;
import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;
import com.gartarel.zhidingbao.mvp.model.entity.OrderDetailEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;
import com.gartarel.zhidingbao.mvp.model.service.APIService;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderScan;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfoV1;
import com.bumptech.glide.request.Request;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.alipay.sdk.app.PayTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Service jobs through the project's code: a receipt printed to the stand-in port, an image upload, an Alipay payment cancelled, an avatar change, an order scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceJobsTest extends WithStubServer {
    @Test
    public void receiptBytesHoldTheOrdersLinesAndTotals() throws Exception {
        // A Bluetooth connection with id 0 and a fixed MAC address; openPort must succeed before
        // any sending, and the connection-state assertion checks this.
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

        // Prints the order over the open connection; the bytes collect on the printer's port and
        // are read back below.
        BluetoothPrintManager.sendReceiptWithResponse(RuntimeEnvironment.getApplication(), order, 0, 0);

        // The receipt is decoded as GB18030 because it carries Chinese text.
        String receipt = new String(printer.mPort.getSentData(), "GB18030");
        // The expected values trace from the fields: quantity 3 prints as x3.00, unit price 2.5 as
        // 2.50 and amount 7.5 as 7.50, and 7.50 less the 1.00 coupon gives the 6.50 receivable.
        for (String part : new String[]{"测试经销商", "订单号:SO20260001", "一号仓", "矿泉水", "6900000000001 (A001)",
                "x3.00 瓶", "2.50", "7.50", "数量合计：3", "数量合计：3瓶", "合计金额：7.50", "用券：-1.00", "应收金额：6.50", "打印份数:1"}) {
            assertTrue(part + " missing from the receipt", receipt.contains(part));
        }
    }

    @Test
    public void uploadedImageIsServedBackAtTheGivenUrl() throws Exception {
        // The upload token is fetched from the server through the app's Retrofit service, and
        // initOSS must install it before any upload.
        OSSInfoBean token = api().requestAliyunOssToken(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        OSSUtils.initOSS(token);

        File image = File.createTempFile("avatar", ".jpg");
        // The JPEG start and end markers around three filler bytes; the download must return
        // exactly these bytes.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(image.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.localPath = image.getPath();

        List<String> urls = new ArrayList<>();
        // upImages emits the uploaded file's URL; it may arrive later, so the next line polls
        // until the list is filled.
        OSSUtils.upImages(Collections.singletonList(media)).subscribe(urls::add);
        await(() -> !urls.isEmpty());
        assertEquals(1, urls.size());
        // The URL must point under the test server's base URL, where the uploaded bytes are then
        // fetched.
        assertTrue(urls.get(0), urls.get(0).startsWith(server.baseUrl()));
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void aRenewedTokenIsUsedForTheNextUpload() throws Exception {
        OSSInfoBean token = api().requestAliyunOssToken(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst();
        OSSUtils.initOSS(token);
        // The same token object gets a new key prefix and is installed again; the next upload's
        // URL must use the renewed prefix.
        token.keyPrefix = "renewed/";
        OSSUtils.initOSS(token);
        LocalMedia media = new LocalMedia();
        // An empty temp file is enough here, since only the URL path is checked.
        media.localPath = File.createTempFile("avatar", ".jpg").getPath();

        List<String> urls = new ArrayList<>();
        OSSUtils.upImages(Collections.singletonList(media)).subscribe(urls::add);
        await(() -> !urls.isEmpty());
        assertTrue(urls.get(0), urls.get(0).contains("/renewed/"));
    }

    @Test
    public void alipayPaymentEndsAsCancelled() throws Exception {
        // mHandler is a static field of ActivityOrderPay, so reflection reads it with a null
        // instance and no activity is created.
        java.lang.reflect.Field field = com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPay.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        android.os.Handler payHandler = (android.os.Handler) field.get(null);
        Outcome outcome = new Outcome();
        EventBus.getDefault().register(outcome);
        // The message's what is 1 and its obj is the PayTask result; sendToTarget only queues it
        // on the handler's looper.
        payHandler.obtainMessage(1, new PayTask(null).payV2("order", true)).sendToTarget();
        // Idling the main looper runs the queued message, and the cancel event is expected to be
        // posted while it runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering before the assertion keeps the subscriber from outliving the test even
        // when the test fails.
        EventBus.getDefault().unregister(outcome);
        assertNotNull(outcome.event);
    }

    @Test
    public void pickedAvatarIsCompressedUploadedAndShown() throws Exception {
        File picked = pickedPicture();
        // matisse.dir names the folder the picker lists, here the folder that holds only the
        // generated picture.
        System.setProperty("matisse.dir", picked.getParent());
        UserInfo user = new UserInfo();
        user.user_num = "shop01";
        // A signed-in user with a user_num is stored before the screen is built.
        UserManager.getInstance().updateUserInfo(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity screen = Robolectric.buildActivity(ActivityUserInfoV1.class).setup().get();
        // Tapping the header starts the picker for a result; answer then runs MatisseActivity and
        // hands its result back.
        tap(screen.findViewById(R.id.ll_header));
        answer(screen, MatisseActivity.class);
        System.clearProperty("matisse.dir");
        ImageView header = screen.findViewById(R.id.iv_header);
        // Glide keeps its Request as the ImageView's tag, so a completed request means the new
        // avatar has been loaded into the header.
        await(() -> header.getTag() instanceof Request && ((Request) header.getTag()).isComplete());
        // The avatar URL is read back from the server's user info, which shows the upload was
        // saved there.
        String url = api().requestUserInfo(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().head_img_url;
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] served = in.readAllBytes();
            assertTrue(served.length < picked.length());
            // Joins the first two bytes into one number: bytes FF and D8 give 0xFF00 | 0xD8 =
            // 0xFFD8, the JPEG start marker, so the PNG came back as a smaller JPEG.
            assertEquals(0xFFD8, (served[0] & 0xFF) << 8 | served[1] & 0xFF);
        }
    }

    @Test
    public void scannedQrCodeFillsTheOrderSearch() throws Exception {
        File frame = qrFrame("SO20260001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity search = Robolectric.buildActivity(ActivityOrderSearch.class).setup().get();
        tap(search.findViewById(R.id.img_more));
        System.setProperty("lib_zxing.frame", frame.getPath());
        // try/finally clears lib_zxing.frame even when answer fails, so later tests never scan
        // this frame.
        try {
            answer(search, ActivityOrderScan.class);
        } finally {
            System.clearProperty("lib_zxing.frame");
        }
        // Once the scan result is back, the search screen starts the next activity with the
        // scanned text as order_num.
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals("SO20260001", list.getStringExtra("order_num"));
    }

    private static APIService api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(APIService.class);
    }

    /** An 800 px noise PNG alone in a new folder, as the picker's folder (too big to stay uncompressed). */
    public static File pickedPicture() throws Exception {
        Bitmap noise = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 gives the same picture on every run.
        Random random = new Random(7);
        // Random RGB with alpha forced to 0xFF makes an opaque noise image that PNG cannot shrink
        // much, which keeps the file big enough for the app to compress it.
        for (int y = 0; y < 800; y++) for (int x = 0; x < 800; x++) noise.setPixel(x, y, 0xFF000000 | random.nextInt());
        File picked = new File(Files.createTempDirectory("picked").toFile(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picked;
    }

    /** A PNG of text's QR code, as the scanner's camera frame ("lib_zxing.frame"). */
    public static File qrFrame(String text) throws Exception {
        // encode returns a 300x300 module grid in which true marks a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        File frame = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return frame;
    }

    /** Runs the screen that caller started for a result and hands its result back to caller. */
    public static void answer(Activity caller, Class<? extends Activity> type) {
        // Peeking leaves the started intent in place; its component must name the expected
        // activity class.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        // The callee is built from the caller's own request intent, so it sees the same extras.
        Activity callee = Robolectric.buildActivity(type, request).setup().get();
        // The callee must have finished itself during setup, so its result is final before it is
        // passed back.
        assertTrue(callee.isFinishing());
        // receiveResult gives the callee's result code and data to the caller's onActivityResult
        // for that request.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    public static class Outcome {
        EventUserOrderAlyPayCancel event;
        @Subscribe
        public void on(EventUserOrderAlyPayCancel e) {
            event = e;
        }
    }
}
