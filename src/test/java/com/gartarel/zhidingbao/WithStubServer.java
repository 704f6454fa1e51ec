package com.gartarel.zhidingbao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** What the screen tests share: a stand-in server for the test class, set as the app's base URL before the app starts, and waiting on the main looper for its answers. */
public abstract class WithStubServer {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("zdb.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A ButterKnife click that ends a test leaves clicks off for the rest of the class (the looper reset drops its re-enable). */
    @Before
    public void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the server answer and the main looper run 100 ms of posted work. */
    public static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) idle();
    }

    /** Idles until done holds (asked once a round, since it may take what it looks at), failing after 300 rounds. */
    public static void await(BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** A user's tap: fails when the view is hidden or has no width or height where it was laid out (an activity's window is the phone size the start uses), then lets the frame end (ButterKnife takes one click a frame). */
    public static void tap(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is hidden", view.isShown());
        assertTrue(name + " has no room (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        idle();
    }

    /** Lays the view out at the phone's width and 1920 px tall, so that its list draws its rows (as far as a user scrolls). */
    public static void layout(View v) {
        int width = v.getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, 1920);
    }

    /** Opens the login screen (with the intent, when given), fills in the user and password, ticks the agreement unless it is ticked and taps 登录. */
    public static Activity tapLogin(Intent intent, String user, String password) {
        Activity login = Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        if (!((CheckBox) login.findViewById(R.id.cb_checked_option)).isChecked()) tap(login.findViewById(R.id.ll_aggremement));
        tap(login.findViewById(R.id.bt_login));
        return login;
    }

    /** The screen that activity starts next, waited for. */
    public static Intent awaitNext(Activity activity) {
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("no screen followed " + activity.getClass().getSimpleName());
    }

    /** The message of the newest dialog, once one shows; "" when none does. */
    public static String dialogMessage() {
        for (int i = 0; i < 200 && latestDialogMessage().isEmpty(); i++) idle();
        return latestDialogMessage();
    }

    /** The message of the newest dialog now, or "" when there is none. */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }
}
