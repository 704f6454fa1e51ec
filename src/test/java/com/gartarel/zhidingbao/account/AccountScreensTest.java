/*
 * Drives the account screens under Robolectric, building each activity with the intent its caller
 * would send and checking where taps lead. Tests chain screens by taking the intent that awaitNext
 * returns after a tap and building the next activity from it, so each step relies on the previous
 * screen having started its successor. The inherited helpers tap, idle, awaitNext, tapLogin and
 * dialogMessage run the UI and the server replies. fromLogin and next wrap the common
 * open-then-tap patterns, and the static firstRow and name helpers are shared with the other
 * account tests.
 */
package com.gartarel.zhidingbao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.model.entity.ReceiveAddreEntry;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogoutConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank7;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityFeedBack;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPassword;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPasswordTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUpgradeVersion;
import com.gartarel.zhidingbao.mvp.ui.utils.PreferenceManager;
import com.gartarel.zhidingbao.external.upgrade.VersionBean;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop user's account screens against the stand-in server, each with the extras its caller sends. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends WithStubServer {
    @Test
    public void forgottenPasswordFromTheLoginIsResetByCode() {
        // The reset flow is entered through the login link, so the phone screen gets whatever
        // extras the login sends rather than hand-built ones.
        Activity phone = fromLogin(R.id.tv_reset_password, ActivityResetPassword.class);
        // The returned intent is used unchanged to build step two, so whatever step one puts in it
        // reaches the reset screen.
        Intent next = next(phone, R.id.et_phone, "13800000003", R.id.et_verify, "1234");
        Activity reset = Robolectric.buildActivity(ActivityResetPasswordTwo.class, next).setup().get();
        // Matching new passwords on step two must lead back to the login screen.
        assertEquals("ActivityLogin", name(next(reset, R.id.et_password, "654321", R.id.et_password_confirm, "654321")));
        // Logging in with the new password shows the change reached the server: drv01 then lands
        // on the driver main.
        assertEquals("ActivityDMMain", name(awaitNext(tapLogin(null, "drv01", "654321"))));
    }

    @Test
    public void chooseCitySavesItAndGoesOnToTheDistributors() {
        // The city screen is opened as if just after a login, so credentials are stored first for
        // it to act with.
        UserManager.getInstance().updateUserSec("shop01", "123456");
        // isFromLogin true selects the after-login path, which the final assertion expects to
        // continue to ActivitySwitchDT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCity.class).putExtra("isFromLogin", true);
        Activity city = Robolectric.buildActivity(ActivityChooseCity.class, intent).setup().get();
        // firstRow waits for the city list to fill, so the tap lands on a real row.
        tap(firstRow(city));
        tap(city.findViewById(R.id.bt_next));
        assertEquals("ActivitySwitchDT", name(awaitNext(city)));
    }

    /** A city the server refuses keeps the user on the city screen with a message. */
    @Test
    public void refusedCityStaysOnTheCityScreen() {
        UserManager.getInstance().updateUserSec("shop01", "123456");
        // Replaces the user.profile.update reply with retcode -1 and a message; saving the chosen
        // city is expected to make this call.
        server.answerOnce("user.profile.update", "{\"retcode\":-1,\"retmsg\":\"该城市暂未开通\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCity.class).putExtra("isFromLogin", true);
        Activity city = Robolectric.buildActivity(ActivityChooseCity.class, intent).setup().get();
        tap(firstRow(city));
        tap(city.findViewById(R.id.bt_next));
        // Only checks that some message text was shown, not its wording.
        assertFalse(dialogMessage().isEmpty());
        // Ten idle rounds give any late navigation after the refusal time to start; a null next
        // activity then means the user stayed.
        idle(10);
        assertEquals(null, shadowOf(city).getNextStartedActivity());
    }

    @Test
    public void addressListReturnsTheChosenAddress() {
        // isChoose true opens the list in picking mode, where tapping a row returns that address
        // to the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReceiveAddressList.class).putExtra("isChoose", true);
        Activity list = Robolectric.buildActivity(ActivityReceiveAddressList.class, intent).setup().get();
        tap(firstRow(list));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result intent carries the tapped ReceiveAddreEntry under receiveAddressEntry; a
        // non-null addr_id shows a server entry came back.
        ReceiveAddreEntry chosen = (ReceiveAddreEntry) shadowOf(list).getResultIntent().getSerializableExtra("receiveAddressEntry");
        assertNotNull(chosen.addr_id);
    }

    @Test
    public void deletingAnAddressAsksThenReloadsTheList() {
        // No extras, so the list opens in its normal mode where rows offer delete.
        Activity list = Robolectric.buildActivity(ActivityReceiveAddressList.class).setup().get();
        // Called only to wait for the list to load before the count is taken.
        firstRow(list);
        RecyclerView recycler = list.findViewById(R.id.rl_recycler);
        int before = recycler.getAdapter().getItemCount();
        // Deletes the second visible row, so the list must hold at least two addresses.
        tap(recycler.getChildAt(1).findViewById(R.id.tv_delete));
        // Delete first asks in a dialog; the request follows its confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // Idles up to 200 rounds until the reloaded count changes, then expects exactly one fewer,
        // e.g. 3 rows becoming 2.
        for (int i = 0; i < 200 && recycler.getAdapter().getItemCount() == before; i++) idle();
        assertEquals(before - 1, recycler.getAdapter().getItemCount());
    }

    @Test
    public void registerFromTheLoginChecksTheCodeThenCreatesTheAccount() {
        Activity one = fromLogin(R.id.tv_register, ActivityRegisterStepOne.class);
        // The code check on step one leads to step two, and its intent is passed on unchanged.
        Intent next = next(one, R.id.et_phone, "13900000009", R.id.et_verify, "1234");
        assertEquals("ActivityRegisterStepTwo", name(next));

        Activity two = Robolectric.buildActivity(ActivityRegisterStepTwo.class, next).setup().get();
        ((EditText) two.findViewById(R.id.et_password)).setText("123456");
        ((EditText) two.findViewById(R.id.et_re_password)).setText("123456");
        tap(two.findViewById(R.id.bt_next));
        // Step two finishing is taken as the end of registration; only then is the stored user
        // read.
        for (int i = 0; i < 200 && !two.isFinishing(); i++) idle();
        // Registration stores the new phone number as the signed-in user name.
        assertEquals("13900000009", UserManager.getInstance().getUserSec().userName);
        // The new account's login lands on city choice, unlike shop01, which goes to
        // ActivitySwitchDT.
        assertEquals("ActivityChooseCity", name(awaitNext(tapLogin(null, "13900000009", "123456"))));
    }

    @Test
    public void laterOnAnUpgradeIsRememberedForThatVersion() {
        VersionBean version = new VersionBean();
        version.versionName = "99.0.0";
        // forceUpdate is N, so the dialog's cancel is the later choice this test covers.
        version.forceUpdate = "N";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUpgradeVersion.class).putExtra("entry", version);
        Activity upgrade = Robolectric.buildActivity(ActivityUpgradeVersion.class, intent).setup().get();
        // The upgrade screen shows its choice in a dialog; btn_cancel is the later button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(upgrade.isFinishing());
        // needCheckVertion returning false for 99.0.0 means this version will not be offered
        // again.
        assertFalse(PreferenceManager.getInstance().needCheckVertion("99.0.0"));
    }

    @Test
    public void accountDeletionLogsOutAndOpensLogin() {
        // The deletion screen acts on the stored user info, so a user with number and phone is put
        // in place first.
        UserInfo user = new UserInfo();
        user.user_num = "shop01";
        user.phone_mobile = "13800000001";
        UserManager.getInstance().updateUserInfo(user);
        Activity confirm = Robolectric.buildActivity(ActivityAccountLogoutConfirm.class).setup().get();
        ((EditText) confirm.findViewById(R.id.et_verify)).setText("1234");
        tap(confirm.findViewById(R.id.bt_next));
        assertEquals("ActivityLogin", name(awaitNext(confirm)));
        // The login screen alone could be plain navigation; the lost authentication shows a real
        // logout happened.
        assertFalse(UserManager.getInstance().isUserAuth());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Activity feedback = Robolectric.buildActivity(ActivityFeedBack.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("送货慢");
        tap(feedback.findViewById(R.id.bt_confirm));
        // Finishing is the only sign of sent feedback the test checks; it waits up to 200 idle
        // rounds for it.
        for (int i = 0; i < 200 && !feedback.isFinishing(); i++) idle();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void monthlyProfitRankShowsCategoriesAndATotalRow() {
        // year and month pick the period shown, here May 2024.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBussinessRank7.class).putExtra("year", 2024).putExtra("month", 5);
        Activity rank = Robolectric.buildActivity(ActivityBussinessRank7.class, intent).setup().get();
        // Waits for the rank rows to load before the count is read.
        firstRow(rank);
        RecyclerView recycler = rank.findViewById(R.id.rl_recycler);
        int last = recycler.getAdapter().getItemCount() - 1;
        // The total row is last and may lie off screen without a view holder, so the list is
        // scrolled there and idled first.
        recycler.scrollToPosition(last);
        idle();
        assertEquals("总计", ((TextView) recycler.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_text1)).getText().toString());
    }

    /** Opens the login and taps its link: the screen that link starts. */
    private static Activity fromLogin(int link, Class<? extends Activity> type) {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        tap(login.findViewById(link));
        // The intent the login started is passed in, so the new screen sees the extras the login
        // sent.
        return Robolectric.buildActivity(type, awaitNext(login)).setup().get();
    }

    /** Types the form's two fields and taps its bt_next: the screen that follows. */
    private static Intent next(Activity form, int field, String text, int other, String otherText) {
        ((EditText) form.findViewById(field)).setText(text);
        ((EditText) form.findViewById(other)).setText(otherText);
        tap(form.findViewById(R.id.bt_next));
        // Waits for the screen that bt_next starts and hands back its intent for the caller to
        // build.
        return awaitNext(form);
    }

    /**
     * Assumes the activity's list has the id rl_recycler.
     */
    static android.view.View firstRow(Activity activity) {
        return firstRow((RecyclerView) activity.findViewById(R.id.rl_recycler));
    }

    /**
     * Idles up to 200 rounds until the list lays out a child, then returns the first; if none
     * appears, getChildAt gives null and the caller fails on it.
     */
    static android.view.View firstRow(RecyclerView recycler) {
        for (int i = 0; i < 200 && recycler.getChildCount() == 0; i++) idle();
        return recycler.getChildAt(0);
    }

    /**
     * Simple class name of the intent's target, e.g. a.b.ActivityLogin gives ActivityLogin; the
     * intent must name a component.
     */
    static String name(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
