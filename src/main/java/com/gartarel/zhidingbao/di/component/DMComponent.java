/*
 * Declares the Dagger graph for the activities and fragments listed below. Building it takes a
 * DMContract.View instance and the application-wide AppComponent. Each listed class then passes
 * itself to its inject overload, which fills its @Inject members from DMModule, the bound view and
 * whatever AppComponent exposes. One built component is one @ActivityScope instance, so scoped
 * bindings are shared only among objects injected through that same instance.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.DMModule;
import com.gartarel.zhidingbao.mvp.contract.DMContract;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDMMain;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDelivereCollPaymentOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliverePCItemList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveredOrderList;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcDetailV2;
import com.gartarel.zhidingbao.mvp.ui.activity.dm.ActivityDeliveryPcFilter;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMCollectSearch;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMDelivered;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMMain;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMMy;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDMReturn;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDeliveryPCItemList;
import com.gartarel.zhidingbao.mvp.ui.fragments.dm.FragmentDeliveryPCOrderList;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        modules = DMModule.class,
        dependencies = AppComponent.class
)
public interface DMComponent {

    @Component.Builder
    interface Builder {

        /**
         * The passed object itself becomes the DMContract.View binding, and a null argument is
         * rejected. build() throws IllegalStateException if this setter or appComponent was never
         * called.
         */
        @BindsInstance
        Builder view(DMContract.View view);

        Builder appComponent(AppComponent appComponent);

        DMComponent build();
    }

    void inject(FragmentDMMain fragmentDMMain);
    void inject(FragmentDMMy fragmentDMMy);
    void inject(FragmentDMDelivered fragmentDMDelivered);
    void inject(FragmentDMReturn fragmentDMReturn);

    void inject(ActivityDeliveryPcFilter activityDeliveryPcFilter);
    void inject(ActivityDeliveryPcDetail activityDeliveryPcDetail);
    void inject(ActivityDeliveredOrderList activityDeliveredOrderList);
    void inject(ActivityDeliverePCItemList activityDeliverePCItemList);
    void inject(ActivityDMMain activityDMMain);
    void inject(FragmentDeliveryPCOrderList fragmentDeliveryPCOrderList);
    void inject(FragmentDeliveryPCItemList fragmentDeliveryPCItemList);
    void inject(ActivityDeliveryPcDetailV2 activityDeliveryPcDetailV2);
    void inject(ActivityDelivereCollPaymentOrderList activityDelivereCollPaymentOrderList);

    void inject(FragmentDMCollectSearch mFragmentDMCollectSearch);
}
