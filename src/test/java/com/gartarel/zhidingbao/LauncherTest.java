/*
 * Drives the app from its launch intent to the login screen under Robolectric and records each
 * screen along the way. The test alternates idling with taking the next started intent until
 * ActivityLogin appears, and then checks the class name. start runs each activity through its
 * setup lifecycle, drains pending looper work, and draws the window into a bitmap that it writes
 * as a PNG named after the activity.
 */
package com.gartarel.zhidingbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;

/**
 * The program's start as Android would make it: the Application from the manifest, the launcher
 * activity from the launcher intent, then each activity that the flow starts, each saved as a PNG
 * under target/screens. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends WithStubServer {
    @Test
    public void launcherEndsOnLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        // Allows up to 200 rounds of about 100 ms of looper time each, roughly 20 s in all. If
        // login never appears, the loop ends and the assertion names the screen it stopped on.
        for (int step = 0; step < 200 && !(activity instanceof ActivityLogin); step++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = start(next);
        }
        assertEquals("ActivityLogin", activity.getClass().getSimpleName());
    }

    private static Activity start(Intent intent) throws Exception {
        // Needs an explicit intent with a component; the class is loaded by name and must be an
        // Activity subclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size is the window's size; a zero
        // width or height would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A screen started twice overwrites its earlier PNG, since the file is named only after
        // the activity class.
        try (FileOutputStream out = new FileOutputStream(new File(dir, type.getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
