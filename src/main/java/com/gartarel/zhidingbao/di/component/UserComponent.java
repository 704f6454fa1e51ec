/*
 * Declares the Dagger component that injects the listed login, registration, account, profile,
 * address and business report screens with bindings from UserModule plus AppComponent's exposed
 * provisions. A screen builds it through Builder, supplying itself as UserContract.View, and then
 * calls the inject overload for its own class so its @Inject members get filled. Bindings scoped
 * @ActivityScope are kept once per built component.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.UserModule;
import com.gartarel.zhidingbao.mvp.contract.UserContract;
import com.gartarel.zhidingbao.mvp.ui.activity.ActiivityBussinessVisitRecord;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogout;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityAccountLogoutConfirm;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBluePrintSet;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessAnalysis;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessPurchaseRank;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessQuarter;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank3;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank6;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank7;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityBussinessRank8;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCity;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityEditPhoneStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityFeedBack;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLocationAddress;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityLogin;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityMain;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressAdd;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReceiveAddressList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepOne;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRegisterStepTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPassword;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityResetPasswordTwo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySplash;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityStoreCapture;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySwitchDT;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserInfoV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserRefundBalanceList;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMeV1;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 UserModule 与 Activity / Fragment 的注入器
 * @Component 注解是不可缺少的 ,应用作为@Module和子@Component之间的桥梁
 * @Component 接口中声明的 inject(.xx.class) 方法是为了出入对应配对的注入类
 * ================================================
 */
@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {

    void inject(FragmentMeV1 fragment);

    void inject(ActivityLogin activity);

    void inject(ActivitySplash activity);

    void inject(ActiivityBussinessVisitRecord activity);

    void inject(ActivityAccountLogout activity);

    void inject(ActivityAccountLogoutConfirm activity);

    void inject(ActivityEditPhoneStepOne activity);

    void inject(ActivityEditPhoneStepTwo activity);

    void inject(ActivityFeedBack activity);

    void inject(ActivityRegisterStepOne activity);

    void inject(ActivityRegisterStepTwo activity);

    void inject(ActivityStoreCapture activity);

    void inject(ActivityResetPassword activity);

    void inject(ActivityResetPasswordTwo activity);

    void inject(ActivityUserInfo activity);

    void inject(ActivityUserInfoV1 activity);

    void inject(ActivityUserRefundBalanceList activity);

    void inject(ActivityChooseCity activity);

    void inject(ActivitySwitchDT activity);

    void inject(ActivityBussinessAnalysis activity);

    void inject(ActivityBussinessQuarter activity);

    void inject(ActivityBussinessPurchaseRank activity);

    void inject(ActivityBluePrintSet activity);

    void inject(ActivityBussinessRank3 activity);

    void inject(ActivityBussinessRank6 activity);

    void inject(ActivityBussinessRank7 activity);

    void inject(ActivityBussinessRank8 activity);

    /**
     * ActivityMain is injected from this user graph like the other screens. Any binding it needs
     * must therefore be provided by UserModule or exposed by AppComponent.
     */
    void inject(ActivityMain activity);

    void inject(ActivityReceiveAddressList activity);

    void inject(ActivityReceiveAddressAdd activity);

    void inject(ActivityLocationAddress activity);

    /**
     * Both view and appComponent are required. The generated build() throws IllegalStateException
     * if either one was left unset.
     */
    @Component.Builder
    interface Builder {
        /**
         * Binds the calling screen as UserContract.View for UserModule's providers. Because the
         * component holds this instance, reusing a component built for one screen would hand that
         * screen's view to the next.
         */
        @BindsInstance
        Builder view(UserContract.View view);

        /**
         * Supplies the app-wide graph. Only its declared provision methods are visible to
         * UserModule bindings.
         */
        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
