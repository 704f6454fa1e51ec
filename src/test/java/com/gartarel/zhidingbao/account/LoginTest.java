/*
 * Logs in as the seeded shop, sales rep and driver users and follows where each lands, plus the
 * trial-edition chooser, silent login from the splash, the update offer on return to the
 * foreground and two refusals. tapLogin yields the login screen after the tap and awaitNext the
 * intent it starts. route reduces that intent to the simple class name the assertions compare.
 */
package com.gartarel.zhidingbao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAD;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseTrialVersion;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySplash;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySwitchDT;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityDSRMain;
import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.UserInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Login as the seed's users against the stand-in server: where each goes, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends WithStubServer {
    @Test
    public void shopUserChoosesDistributorSkipsTheAdThenEntersMall() throws Exception {
        // A shop user is first sent to choose a distributor.
        Intent next = awaitNext(tapLogin(null, "shop01", "123456"));
        assertEquals("ActivitySwitchDT", route(next));

        Activity switchDT = Robolectric.buildActivity(ActivitySwitchDT.class, next).setup().get();
        RecyclerView list = switchDT.findViewById(R.id.rl_recycler);
        // Waits up to 200 rounds for the distributor list to show a row.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) idle();
        tap(list.getChildAt(0));
        next = awaitNext(switchDT);
        assertEquals("ActivityAD", route(next));

        Activity ad = Robolectric.buildActivity(ActivityAD.class, next).setup().get();
        tap(ad.findViewById(R.id.tv_skip));
        assertEquals("ActivityMain", route(awaitNext(ad)));
    }

    @Test
    public void trialEditionChooserLeadsToRegistration() throws Exception {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        tap(login.findViewById(R.id.tv_register2));
        Intent next = awaitNext(login);
        assertEquals("ActivityChooseTrialVersion", route(next));

        Activity chooser = Robolectric.buildActivity(ActivityChooseTrialVersion.class, next).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rl_recycler);
        idle();
        // The chooser must offer exactly three editions; the tap below picks the second.
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list.getChildAt(1));
        assertEquals("ActivityRegisterStepOne", route(awaitNext(chooser)));
    }

    @Test
    public void salesRepAndDriverGoToTheirMains() throws Exception {
        assertEquals("ActivityDSRMain", route(awaitNext(tapLogin(null, "rep01", "123456"))));
        assertEquals("ActivityDMMain", route(awaitNext(tapLogin(null, "drv01", "123456"))));
    }

    @Test
    public void salesRepMainOffersTheUpdateWhenTheAppComesBackToTheForeground() {
        Activity login = tapLogin(null, "rep01", "123456");
        ActivityController<ActivityDSRMain> main = Robolectric.buildActivity(ActivityDSRMain.class, awaitNext(login)).setup();
        // Three idle rounds with no started screen show no update is offered at first start.
        idle(3);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The next version check is answered with an optional 9.0.0 update.
        server.answerOnce("app.version.check", "{\"retcode\":0,\"forceUpdate\":\"N\",\"versionName\":\"9.0.0\"}");
        // Stopping the login as well leaves no started screen of the app, so resuming the main
        // counts as a return to the foreground.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(login);
        main.pause().stop().restart().resume();
        assertEquals("ActivityUpgradeVersion", route(awaitNext(main.get())));
    }

    @Test
    public void storedAccountLogsInSilentlyAtNextStart() throws Exception {
        // Stored credentials and a user info record are put in place before the splash starts.
        UserManager.getInstance().updateUserSec("drv01", "123456");
        UserManager.getInstance().updateUserInfo(new UserInfo());
        assertEquals("ActivityDMMain", route(awaitNext(Robolectric.buildActivity(ActivitySplash.class).setup().get())));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity login = tapLogin(null, "shop01", "wrong");
        // The server's refusal message is shown as sent.
        assertEquals("密码错误", dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedOnScreen() {
        Activity login = tapLogin(null, "shop01", "");
        // Idles the main looper so the on-screen check's dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Same reduction as AccountScreensTest.name: a.b.ActivityAD gives ActivityAD.
     */
    private static String route(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
