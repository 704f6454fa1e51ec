/*
 * Robolectric tests that drive the shop user's pay screens and receipt printing, with each server
 * reply queued for one call by `server.answerOnce`. Every test runs after `signIn`, which logs in
 * `shop01`, and is followed by `runPosts`. The pay-screen tests reach the pay screen through
 * `payScreen()`, tap confirm and then wait on a toast, a dialog or the `WebView`'s URL. The order
 * test walks search → list → pay with `next()`, which is imported from `CartJobsTest` and returns
 * the screen started last. `save` renders a screen's final state to a PNG under `target/screens`.
 */
package com.gartarel.zhidingbao.cart;

import static com.gartarel.zhidingbao.cart.CartJobsTest.login;
import static com.gartarel.zhidingbao.cart.CartJobsTest.next;
import static com.gartarel.zhidingbao.cart.CartJobsTest.payScreen;
import static com.gartarel.zhidingbao.cart.CartJobsTest.row;
import static com.gartarel.zhidingbao.cart.CartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.external.bluetooth.DeviceConnFactoryManager;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBluePrintSet;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Collections;

/** The shop user's payment and printing jobs from sign-in, with CartJobsTest's helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest extends WithStubServer {

    /**
     * Runs before every test, so each one starts signed in as `shop01`.
     */
    @Before
    public void signIn() {
        login("shop01");
    }

    /**
     * Runs after every test, including a failed one, so main-looper work the test left queued is
     * still processed.
     */
    @After
    public void runPosts() {
        idle();
    }

    @Test
    public void cmbMiniProgramPayEndsCancelledOnTheStatusCheck() {
        // `payScreen()` is the `CartJobsTest` helper that returns an open pay screen. The reply
        // queued next answers that screen's confirm.
        Activity pay = payScreen();
        // The preorder reply has trade type `CMB` with a mini-app id and a path. The screen is
        // expected to fail to open the pay app here and report it with a toast.
        server.answerOnce("gateway.preorder.wxpay", "{\"retcode\":0,\"wxPayReq\":{\"trade_type\":\"CMB\",\"cmbMiniAppId\":\"gh_cmb01\",\"path\":\"pages/pay?req_id=101\"}}");
        tap(pay.findViewById(R.id.bt_confirm));
        await(() -> "您未安装微信或微信版本过低，请安装微信后支付".equals(ShadowToast.getTextOfLatestToast()));
        // Moves the main looper's clock forward three seconds, so work the screen delayed after
        // the toast gets to run. The test then expects a dialog to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Confirming that dialog starts the status check the test name refers to. The test expects
        // the check to end with a cancelled-payment dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已取消支付"));
        // Saves the screen as `PayJobsTest-cmb.png`.
        save(pay, "PayJobsTest-cmb");
    }

    @Test
    public void h5PayLoadsThePayPageInThePayScreenAndTheCheckOnReturnReadsCancelled() {
        Activity pay = payScreen();
        // The `mweb_url` starts with `@base/`. The `await` below expects the pay screen's
        // `WebView` to load it as `server.baseUrl()` followed by `h5pay?req_id=101`.
        server.answerOnce("gateway.preorder.wxpay", "{\"retcode\":0,\"wxPayReq\":{\"trade_type\":\"MWEB\",\"mweb_url\":\"@base/h5pay?req_id=101\"}}");
        tap(pay.findViewById(R.id.bt_confirm));
        WebView page = pay.findViewById(R.id.wv_webview);
        await(() -> (server.baseUrl() + "h5pay?req_id=101").equals(shadowOf(page).getLastLoadedUrl()));
        // Pausing and then resuming the activity acts out the user leaving for the pay page and
        // coming back. The status check runs on that return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已取消支付"));
    }

    @Test
    public void webPayPageHandsThePayAppLinkToTheSystem() {
        // `payType` 1 and the page URL go in as extras, as the pay screen would pass them.
        Activity pay = Robolectric.buildActivity(ActivityWebPay.class, new Intent().putExtra("payType", 1).putExtra("mweb_url", server.baseUrl() + "h5pay?req_id=101")).setup().get();
        WebView page = pay.findViewById(R.id.web_view);
        // The test calls the screen's `WebViewClient` directly with a pay-app link. A `true`
        // result means the `WebView` does not load that link itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=wx101"));
        // Instead the screen is expected to hand the link to the system as an `ACTION_VIEW` intent
        // whose data is the unchanged link.
        Intent started = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx101", started.getDataString());
    }

    @Test
    public void oldPayScreenTakesACouponOffTheAmountDue() {
        Activity search = Robolectric.buildActivity(ActivityOrderSearch.class).setup().get();
        // Confirming the search with its fields left as they open lists the orders. `next()` then
        // returns that list screen.
        tap(search.findViewById(R.id.bt_confirm));
        Activity found = next();
        // Ticks order `SO1002` in the list. `txt_more` then opens the pay screen for the ticked
        // order.
        tap(row(found.findViewById(R.id.rl_recycler), "SO1002").findViewById(R.id.cb_checked));
        tap(found.findViewById(R.id.txt_more));
        Activity pay = next();
        // The class is checked by its simple name, so the test only needs its name as a string.
        assertEquals("ActivityOrderPayOld", pay.getClass().getSimpleName());
        // Waits until the amount due has loaded, which is 15.50 for `SO1002`.
        await(() -> text(pay.findViewById(R.id.tv_need_pay)).equals("15.50"));

        tap(pay.findViewById(R.id.tv_choose_coupon));
        // `peek` keeps the start-for-result request in the queue for `next()`. It also keeps the
        // request intent that the coupon screen's result is later matched against.
        Intent request = shadowOf(pay).peekNextStartedActivityForResult().intent;
        Activity coupons = next();
        assertEquals("ActivityChooseCouponByOrder", coupons.getClass().getSimpleName());
        // Picking the coupon row makes the coupon screen set its result.
        tap(row(coupons.findViewById(R.id.recyclerview), "Coupon dt name 1"));
        // Hands the coupon screen's result code and data to the pay screen by hand, with the
        // request they answer.
        shadowOf(pay).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("-5.00", text(pay.findViewById(R.id.tv_coupon_deduct)));
        // The coupon takes 5.00 off: 15.50 − 5.00 = 10.50 due.
        assertEquals("10.50", text(pay.findViewById(R.id.tv_need_pay)));
        save(pay, "PayJobsTest-ActivityOrderPayOld");
    }

    @Test
    public void printingAnOrderSendsItsLinesToThePairedPrinter() throws Exception {
        // Coarse location is granted before the print-settings screen is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.enable();
        // Registers one paired device at `00:11:22:33:44:55`, so the device list in the connect
        // dialog has exactly that row to tap.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(bluetooth.getRemoteDevice("00:11:22:33:44:55")));
        Activity set = Robolectric.buildActivity(ActivityBluePrintSet.class).setup().get();
        tap(set.findViewById(R.id.ll_connect_device));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rl_recycler), "00:11:22:33:44:55"));
        // Waits until the first connection manager in the static array reports a connected state.
        // Printing later goes through that same manager.
        await(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState());

        Activity orders = Robolectric.buildActivity(ActivityUserOrder.class, new Intent().putExtra("position", 0)).setup().get();
        // Picks the order row whose text shows `Paid` and taps its print button.
        View print = row(orders.findViewById(R.id.recyclerview), "Paid").findViewById(R.id.tv_print);
        tap(print);
        DeviceConnFactoryManager printer = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
        // The printer shadow's port collects every byte sent to it, and the bytes are decoded as
        // GB18030. Once the print-count line `打印份数:1` appears, the test takes the receipt as sent
        // in full.
        await(() -> new String(printer.mPort.getSentData(), Charset.forName("GB18030")).contains("打印份数:1"));
        String receipt = new String(printer.mPort.getSentData(), "GB18030");
        // Each of these parts must appear somewhere in the decoded receipt: the order number,
        // warehouse, item code, gift line and amount receivable.
        for (String part : new String[]{"订单号:101", "W01 Main Warehouse", "PIE001 (G1001)", "【赠】Orange Juice 1L", "应收金额：12.50"}) {
            assertTrue(part + " missing from the receipt", receipt.contains(part));
        }
        // The paid item has to be printed before the first gift line (`【赠】`). The whole receipt
        // serves as the failure message.
        assertTrue(receipt, receipt.indexOf("Sparkling Water 500ml") < receipt.indexOf("【赠】"));
    }

    /**
     * Runs the looper first so the screen is drawn in its settled state. An `IOException` is
     * turned into an `AssertionError`, so a failed write fails the test.
     */
    private static void save(Activity activity, String name) {
        idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. This works here because the class runs
        // in native graphics mode, where drawing onto the `Canvas` produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates `target/screens` if it is missing. `mkdirs` simply returns `false` when the
        // folder already exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
