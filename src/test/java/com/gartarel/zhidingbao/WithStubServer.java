package com.gartarel.zhidingbao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
