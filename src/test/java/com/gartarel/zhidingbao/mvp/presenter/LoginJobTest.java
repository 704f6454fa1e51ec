/*
 * Drives a login through UserPresenter with the repository manager and error handler taken from
 * the application's own AppComponent. Requests therefore go through the app's configured Retrofit
 * stack to the server that WithStubServer provides. The presenter is built with the Dagger factory
 * and its error handler is injected by hand. Replies arrive asynchronously, so each step polls
 * with the inherited await until the view has recorded a result.
 */
package com.gartarel.zhidingbao.mvp.presenter;

import android.app.Activity;

import com.gartarel.zhidingbao.WithStubServer;
import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.gartarel.zhidingbao.mvp.model.UserModel;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.model.UserInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import static org.junit.Assert.assertEquals;

/** Login: UserPresenter → UserModel → Retrofit → the stand-in server → the view, on the app's own AppComponent. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends WithStubServer {
    @Test
    public void seedUserSignsInAndAWrongPasswordGetsTheServersMessage() throws Exception {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        View view = new View();
        UserPresenter presenter = UserPresenter_Factory.newInstance(new UserModel(app.repositoryManager()), view);
        // Factory.newInstance only runs the constructor; field injection is a separate call.
        UserPresenter_MembersInjector.injectMErrorHandler(presenter, app.rxErrorHandler());

        presenter.requestLogin("shop01", "123456", true);
        await(() -> view.signedIn != null);
        assertEquals("shop01", view.signedIn.user_num);

        // Success and refusal land in separate fields, so the earlier signedIn value cannot
        // satisfy the next await.
        presenter.requestLogin("shop01", "wrong", true);
        await(() -> view.refused != null);
        // The refusal text is expected to be the message from the server's reply, passed through
        // to loginError.
        assertEquals("密码错误", view.refused.msg);
    }

    private static class View implements UserContract.View, ActivityLifecycleable {
        private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        UserInfo signedIn, refused;

        @Override
        public void loginSuccess(UserInfo userInfo) {
            signedIn = userInfo;
        }

        @Override
        public void loginError(UserInfo userInfo) {
            refused = userInfo;
        }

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
        public Subject<ActivityEvent> provideLifecycleSubject() {
            return lifecycle;
        }
    }
}
