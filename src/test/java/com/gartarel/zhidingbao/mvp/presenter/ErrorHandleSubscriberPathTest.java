/*
 * Runs MallPresenter under Robolectric with RxJava's io scheduler and RxAndroid's main-thread
 * scheduler swapped for trampoline. Work the presenter puts on them then runs on the test thread
 * before the call returns, so results can be asserted at once without polling. The inner View
 * keeps the poster passed to onShareBitmapGenalResp and reports a RESUME lifecycle through a
 * BehaviorSubject. The second test answers every path with HTTP 500 from a JDK HttpServer on a
 * free local port, and checks that the HttpException reaches the RxErrorHandler's listener.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.model.MallModel;
import com.gartarel.zhidingbao.mvp.model.entity.WXAcodeEnrty;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A failed request whose subscriber keeps ErrorHandleSubscriber's onError reaches the app's ResponseErrorListener; MallPresenter's goods poster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorHandleSubscriberPathTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Resetting both plugin registries after each test stops the trampoline handlers from
        // carrying over into other tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Only the server-error test creates a server, so it is null after the poster test;
        // stop(0) closes it without waiting for exchanges to finish.
        if (server != null) server.stop(0);
    }

    /**
     * NATIVE graphics mode gives real bitmap compression, decoding and pixel reads, and the
     * getPixel assertion depends on all three.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGoodsPosterHoldsTheCode() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        View view = new View();
        MallPresenter presenter = MallPresenter_Factory.newInstance(new MallModel(new RepositoryManager("http://127.0.0.1/")), view);
        // newInstance only calls the constructor, so the error-handler field has to be injected by
        // hand; this listener ignores every error.
        MallPresenter_MembersInjector.injectMErrorHandler(presenter, new RxErrorHandler(RuntimeEnvironment.getApplication(), (context, t) -> { }));
        Bitmap code = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A solid black code means any poster pixel it covers reads exactly Color.BLACK, however
        // it is scaled.
        code.eraseColor(Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        code.compress(Bitmap.CompressFormat.PNG, 100, png);
        WXAcodeEnrty entry = new WXAcodeEnrty();
        // NO_WRAP keeps the Base64 text on one line, so the data URI holds no line breaks.
        entry.WXACode = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        presenter.preparedDrawGoodPoster(entry, "Juice", "¥2.50", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));

        assertEquals(Color.BLACK, view.poster.getPixel(240, 390));
    }

    @Test
    public void serverErrorReachesTheResponseErrorListener() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when the base URL is built
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A one-element array lets the listener lambda store the throwable, because captured
        // locals must be effectively final.
        Throwable[] heard = new Throwable[1];
        RxErrorHandler handler = new RxErrorHandler(RuntimeEnvironment.getApplication(), (context, t) -> heard[0] = t);

        MallPresenter presenter = MallPresenter_Factory.newInstance(
                new MallModel(new RepositoryManager("http://127.0.0.1:" + server.getAddress().getPort() + "/")), new View());
        MallPresenter_MembersInjector.injectMErrorHandler(presenter, handler);
        presenter.requestDailyImageList();

        // Retrofit reports the non-2xx reply as an HttpException, and its code() is the 500 sent
        // above.
        assertTrue(heard[0] instanceof HttpException);
        assertEquals(500, ((HttpException) heard[0]).code());
    }

    private static class View implements MallContract.View, ActivityLifecycleable {
        /**
         * createDefault makes the subject hold RESUME from the start and replay it to any
         * subscriber.
         */
        private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        private Bitmap poster;

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showBalckMaskDialog() {
        }

        @Override
        public void onShareBitmapGenalResp(Bitmap bitmap) {
            poster = bitmap;
        }

        @Override
        public Subject<ActivityEvent> provideLifecycleSubject() {
            return lifecycle;
        }
    }
}
