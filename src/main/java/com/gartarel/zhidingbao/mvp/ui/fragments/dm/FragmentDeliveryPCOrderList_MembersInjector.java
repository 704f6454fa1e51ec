/*
 * Hands a FragmentDeliveryPCOrderList its DMPresenter. injectMembers draws the presenter from the
 * provider and assigns it through BaseFragment_MembersInjector, the same path the item-list
 * fragment uses.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDeliveryPCOrderList_MembersInjector implements MembersInjector<FragmentDeliveryPCOrderList> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDeliveryPCOrderList_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDeliveryPCOrderList> create(
      Provider<DMPresenter> mPresenterProvider) {
    // Static factory equivalent to the constructor; the provider is only kept here and is read at
    // injection time.
    return new FragmentDeliveryPCOrderList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDeliveryPCOrderList instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
