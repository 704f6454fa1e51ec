/*
 * Checks that choosing the big font on the font-size screen raises the font scale and text size of
 * screens built afterwards. It runs without the stub server, measuring the feedback screen's
 * content field before and after the choice. The @Before step clears the EventBus default instance
 * first, so only screens of this test receive its events.
 */
package com.gartarel.zhidingbao.account;

import static com.gartarel.zhidingbao.WithStubServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityFeedBack;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySetAppFont;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The font-size screen's choice carries over to the screens opened after it. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

    /** Screens that earlier tests left open stay subscribed to the default bus; this test starts a new one. */
    @Before
    public void freshEventBus() throws Exception {
        // With this static field null, EventBus.getDefault() builds a new bus on its next call.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void choosingBigEnlargesTheTextOfLaterScreens() {
        float before = textSize(Robolectric.buildActivity(ActivityFeedBack.class).setup().get());

        ActivityController<ActivitySetAppFont> font = Robolectric.buildActivity(ActivitySetAppFont.class).setup();
        tap(font.get().findViewById(R.id.bt_size_big));
        // Idles the main looper so the tap's work is handled before leaving the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Leaves by back, as a user would, and idles again before a new screen is built.
        font.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        Activity next = Robolectric.buildActivity(ActivityFeedBack.class).setup().get();
        // The big choice must give fontScale 1.1, compared to within 0.001.
        assertEquals(1.1f, next.getResources().getConfiguration().fontScale, 0.001f);
        assertTrue(textSize(next) > before);
    }

    private static float textSize(Activity activity) {
        return ((TextView) activity.findViewById(R.id.et_content)).getTextSize();
    }
}
