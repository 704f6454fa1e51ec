/*
 * Declares the Dagger component that injects the listed customer, driver and agenda fragments and
 * activities with bindings from SaleModule and from AppComponent's exposed provisions. A screen
 * builds it with itself as SaleContract.View, then calls its matching inject overload.
 * @ActivityScope bindings exist once per built instance.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.SaleModule;
import com.gartarel.zhidingbao.mvp.contract.SaleContract;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfo;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomInfoV2;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomRemark;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomTaskDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDriverOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityRealTimePerformance;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivitySearchStoreLine;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityCompanyAgendaDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.dsr.ActivityMyAgendaDetail;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerCredit;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerGMMessage;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerSales;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCustomerTask;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainCustom;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDG;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDGV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMainDriver;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 SaleModule 与 Activity / Fragment 的注入器
 * @Component 注解是不可缺少的 ,应用作为@Module和子@Component之间的桥梁
 * @Component 接口中声明的 inject(.xx.class) 方法是为了出入对应配对的注入类
 * ================================================
 */

@ActivityScope
@Component(modules = SaleModule.class, dependencies = AppComponent.class)
public interface SaleComponent {

    /**
     * Injection follows the declared parameter type, so each concrete screen needs its own
     * overload, including each V1 or V2 variant. The dsr-package activities are covered the same
     * way as the rest.
     */
    void inject(FragmentCustomerSales fragment);

    void inject(FragmentCustomerTask fragment);

    void inject(FragmentCustomerGMMessage fragment);

    void inject(FragmentCustomerCredit fragment);

    void inject(FragmentMainCustom fragment);

    void inject(FragmentMainDG fragment);

    void inject(FragmentMainDGV1 fragment);

    void inject(FragmentMainDriver fragment);

    void inject(ActivityCustomInfo activity);

    void inject(ActivityCustomInfoV2 activity);

    void inject(ActivityRealTimePerformance activity);

    void inject(ActivityCustomInfoDetail activity);

    void inject(ActivityCustomSearchList activity);

    void inject(ActivityCustomTaskDetail activity);

    void inject(ActivityCustomRemark activity);

    void inject(ActivityDriverOrderList activity);

    void inject(ActivitySearchStoreLine activity);

    void inject(ActivityCompanyAgendaDetail activity);

    void inject(ActivityCompanyAgendaDetailV1 activity);

    void inject(ActivityMyAgendaDetail activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is the SaleContract.View binding that every SaleModule provider
         * receives. It must be non-null and set before build().
         */
        @BindsInstance
        Builder view(SaleContract.View view);

        /**
         * This is required: build() throws IllegalStateException without it. Only the provision
         * methods declared on AppComponent reach SaleModule.
         */
        Builder appComponent(AppComponent appComponent);

        SaleComponent build();
    }
}
