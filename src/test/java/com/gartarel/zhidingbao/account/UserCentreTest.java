/*
 * Exercises the signed-in shop user's own pages, each built under Robolectric and, where a page
 * leads on, from the intent it starts. The @Before step stores shop01's info with refund balance 2
 * and its credentials, which the profile, balance and phone-change screens read. Polling loops
 * idle up to 200 rounds for server replies to reach the views. firstRow and name come from
 * AccountScreensTest.
 */
package com.gartarel.zhidingbao.account;

import static com.gartarel.zhidingbao.account.AccountScreensTest.firstRow;
import static com.gartarel.zhidingbao.account.AccountScreensTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.AppConfig;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.model.entity.VerifyCodeEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAboutUS;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountSecurity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBluePrintSet;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPassword;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfoV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalanceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityWebDetailV1;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop user's own pages: profile, phone, security, about and agreements, printer, refund balance. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends WithStubServer {
    @Before
    public void signedInShop() {
        UserInfo user = new UserInfo();
        user.user_num = "shop01";
        // The balance screen is expected to show this as "¥ 2".
        user.account_refund_balance = "2";
        UserManager.getInstance().updateUserInfo(user);
        UserManager.getInstance().updateUserSec("shop01", "123456");
    }

    @Test
    public void newNicknameIsSavedAndShown() {
        Activity info = Robolectric.buildActivity(ActivityUserInfoV1.class).setup().get();
        // Waits for the profile to load, so the later change replaces a loaded nickname.
        for (int i = 0; i < 200 && text(info, R.id.tv_nick_name).isEmpty(); i++) idle();
        tap(info.findViewById(R.id.ll_nick_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("Corner Mart");
        tap(dialog.findViewById(R.id.bt_confirm));
        // Polls until the view shows the new name, since the save reply arrives asynchronously.
        for (int i = 0; i < 200 && !text(info, R.id.tv_nick_name).equals("Corner Mart"); i++) idle();
        assertEquals("Corner Mart", text(info, R.id.tv_nick_name));
    }

    @Test
    public void passwordChangeGoesThroughAccountSecurityToTheCodeCheck() {
        Activity info = Robolectric.buildActivity(ActivityUserInfoV1.class).setup().get();
        tap(info.findViewById(R.id.ll_modify_pwd));
        Intent next = awaitNext(info);
        Activity security = Robolectric.buildActivity(ActivityAccountSecurity.class, next).setup().get();
        // The password change is reached through account security, not directly from the profile.
        tap(security.findViewById(R.id.ll_modify_pwd));
        next = awaitNext(security);
        assertEquals("ActivityResetPassword", name(next));

        Activity reset = Robolectric.buildActivity(ActivityResetPassword.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) reset.findViewById(R.id.et_verify)).setText("1234");
        tap(reset.findViewById(R.id.bt_next));
        next = awaitNext(reset);
        assertEquals("ActivityResetPasswordTwo", name(next));
        // The code check passes a codeEntry with a verify token on to step two.
        assertNotNull(((VerifyCodeEntry) next.getSerializableExtra("codeEntry")).verifyToken);
    }

    @Test
    public void phoneChangeChecksThePasswordThenKeepsTheNewNumber() {
        Activity info = Robolectric.buildActivity(ActivityUserInfoV1.class).setup().get();
        tap(info.findViewById(R.id.ll_phone));
        Activity one = Robolectric.buildActivity(ActivityEditPhoneStepOne.class, awaitNext(info)).setup().get();
        ((EditText) one.findViewById(R.id.et_login_pwd)).setText("000000");
        tap(one.findViewById(R.id.bt_next));
        // Polls until the latest dialog shows the refusal before it is compared.
        await(() -> "密码错误".equals(latestDialogMessage()));
        assertEquals("密码错误", dialogMessage());

        ((EditText) one.findViewById(R.id.et_login_pwd)).setText("123456");
        tap(one.findViewById(R.id.bt_next));
        Activity two = Robolectric.buildActivity(ActivityEditPhoneStepTwo.class, awaitNext(one)).setup().get();
        ((EditText) two.findViewById(R.id.et_phone)).setText("13900000077");
        // A code is requested for the new number before one is entered.
        tap(two.findViewById(R.id.tv_get_verify));
        idle();
        ((EditText) two.findViewById(R.id.et_verify)).setText("1234");
        tap(two.findViewById(R.id.bt_next));
        for (int i = 0; i < 200 && !two.isFinishing(); i++) idle();
        // The new number becomes the stored user name, and logging in with it and the old password
        // works.
        assertEquals("13900000077", UserManager.getInstance().getUserSec().userName);
        assertEquals("ActivitySwitchDT", name(awaitNext(tapLogin(null, "13900000077", "123456"))));
    }

    @Test
    public void aboutAndAgreementPagesLoadTheServersPages() {
        Activity about = Robolectric.buildActivity(ActivityAboutUS.class).setup().get();
        tap(about.findViewById(R.id.tv_privacy));
        Activity privacy = Robolectric.buildActivity(ActivityWebDetail.class, awaitNext(about)).setup().get();
        // The privacy link loads AppConfig.APP_USER_SECRET in the web view.
        assertEquals(AppConfig.APP_USER_SECRET, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        Intent agreement = new Intent(RuntimeEnvironment.getApplication(), ActivityWebDetailV1.class)
                .putExtra("title", "服务协议").putExtra("url", AppConfig.APP_USER_PROTOCOL);
        Activity page = Robolectric.buildActivity(ActivityWebDetailV1.class, agreement).setup().get();
        // The agreement address must start with the test server's base URL, so the page comes from
        // that server.
        assertTrue(AppConfig.APP_USER_PROTOCOL.startsWith(server.baseUrl()));
        assertEquals(AppConfig.APP_USER_PROTOCOL, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void printerSetUpListsThePairedPrinters() {
        // Location permission and an enabled adapter with one bonded device are set up before the
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        Activity set = Robolectric.buildActivity(ActivityBluePrintSet.class).setup().get();
        tap(set.findViewById(R.id.ll_connect_device));
        // The device list is shown in a dialog; firstRow waits for it to fill.
        View row = firstRow(ShadowDialog.getLatestDialog().findViewById(R.id.rl_recycler));
        assertEquals("00:11:22:33:44:55", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void refundBalanceShowsTheAmountAndItsMonthlyEntries() {
        Activity balance = Robolectric.buildActivity(ActivityUserRefundBalance.class).setup().get();
        assertEquals("¥ 2", text(balance, R.id.tv_refund_balance));
        tap(balance.findViewById(R.id.txt_more));
        Activity list = Robolectric.buildActivity(ActivityUserRefundBalanceList.class, awaitNext(balance)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rl_recycler);
        // The one entry's date must be today, in LocalDate's ISO yyyy-MM-dd form.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) firstRow(rows).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
