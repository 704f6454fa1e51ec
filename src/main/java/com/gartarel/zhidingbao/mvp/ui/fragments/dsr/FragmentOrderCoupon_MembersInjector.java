/*
 * Supplies a FragmentOrderCoupon with its DSRPresenter by keeping a Provider and, on each
 * injectMembers call, passing one presenter from it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOrderCoupon_MembersInjector implements
    MembersInjector<FragmentOrderCoupon> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentOrderCoupon_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOrderCoupon> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentOrderCoupon_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOrderCoupon instance) {
    // No caching happens here; the provider's scope decides whether coupon and other fragments
    // share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
