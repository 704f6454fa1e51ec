/*
 * Declares the Dagger component that injects the listed mall fragments and activities with
 * bindings from MallModule and from whatever AppComponent exposes. A screen creates it through
 * Builder, passing itself as MallContract.View along with the app-wide AppComponent. The screen
 * then calls the inject overload for its own class, and Dagger fills that screen's @Inject
 * members. Bindings marked @ActivityScope are created once per built component, so each built
 * instance holds its own copies, and they last only as long as that instance is kept.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.di.module.MallModule;
import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChooseCouponByOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityChoosePrepayOrder;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityCustomGetCoupon;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityDsrUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOfflineGoodList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderComment;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPay;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayOld;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayPart;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderPayRecordList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTraceList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityOrderTranceSche;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPreOrderNew;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionDetailV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionListV1;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityPromotionSuitDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodDetail;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityReturnGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGood;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserAttentionGoodSearchList;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUserOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.activity.ActivityUsuallyOrder;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCart;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentCartV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentExlotionItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodOffline;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentGoodType;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentHome;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentHomeV1;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyCouponItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentMyPayItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderItem;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderOffline;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderResult;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentOrderSearch;
import com.gartarel.zhidingbao.mvp.ui.fragments.FragmentPromotionItem;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 这是一个 MallModule 与 Activity / Fragment 的注入器
 * @Component 注解是不可缺少的 ,应用作为@Module和子@Component之间的桥梁
 * @Component 接口中声明的 inject(.xx.class) 方法是为了出入对应配对的注入类
 * ================================================
 */

@ActivityScope
@Component(modules = MallModule.class, dependencies = AppComponent.class)
public interface MallComponent {

    void inject(FragmentHome fragment);

    void inject(FragmentHomeV1 fragment);

    void inject(FragmentCart fragment);

    void inject(FragmentCartV1 fragment);

    void inject(FragmentGoodType fragment);

    void inject(FragmentGoodOffline fragment);

    void inject(FragmentOrderItem fragment);

    void inject(FragmentOrderSearch fragment);

    void inject(FragmentPromotionItem fragment);

    void inject(FragmentOrderOffline fragment);

    void inject(FragmentOrderResult fragment);

    void inject(FragmentExlotionItem fragment);

    void inject(FragmentMyCouponItem fragment);

    void inject(FragmentMyPayItem fragment);

    /**
     * The activities follow the same rule as the fragments above. A new screen that needs
     * injection must get its own overload here; otherwise its inject call either fails to compile
     * or resolves to a supertype overload and skips the subclass members.
     */
    void inject(ActivityOrderPay activity);

    void inject(ActivityOrderPayOld activity);

    void inject(ActivityOrderPayPart activity);

    void inject(ActivityGoodDetail activity);

    void inject(ActivityGoodDetailV1 activity);

    void inject(ActivityOrderDetail activity);

    void inject(ActivityOrderDetailV1 activity);

    void inject(ActivityOrderSearch activity);

    void inject(ActivityGoodSearchList activity);

    void inject(ActivityOfflineGoodList activity);

    void inject(ActivityOrderPayRecordList activity);

    void inject(ActivityOrderSearchList activity);

    void inject(ActivityUserOrderSearch activity);

    void inject(ActivityDsrUserOrderSearch activity);

    void inject(ActivityPreOrderNew activity);

    void inject(ActivityOrderTranceSche activity);

    void inject(ActivityUserAttentionGood activity);

    void inject(ActivityUserAttentionGoodSearch activity);

    void inject(ActivityUserAttentionGoodSearchList activity);

    void inject(ActivityReturnGood activity);

    void inject(ActivityReturnGoodDetail activity);

    void inject(ActivityReturnGoodSearch activity);

    void inject(ActivityOrderTraceList activity);

    void inject(ActivityOrderComment activity);

    void inject(ActivityCustomGetCoupon activity);

    void inject(ActivityChooseCouponByOrder activity);

    void inject(ActivityUsuallyOrder activity);

    void inject(ActivityChoosePrepayOrder activity);

    void inject(ActivityPromotionDetailV1 activity);

    void inject(ActivityPromotionSuitDetail activity);

    void inject(ActivityPromotionListV1 activity);

    /**
     * Builder is how this component is created. Dagger's generated build() throws
     * IllegalStateException if view or appComponent was not set before it is called.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MallContract.View view);

        /**
         * Only the provision methods declared on AppComponent become available to MallModule's
         * bindings. Bindings inside AppComponent's own modules stay out of reach unless
         * AppComponent exposes them.
         */
        Builder appComponent(AppComponent appComponent);

        MallComponent build();
    }
}
