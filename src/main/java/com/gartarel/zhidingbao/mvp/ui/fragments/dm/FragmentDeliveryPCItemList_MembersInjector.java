/*
 * Gives a FragmentDeliveryPCItemList its DMPresenter. Dagger calls injectMembers on an already
 * built fragment, which takes one presenter from the provider and stores it through the shared
 * base-fragment injector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDeliveryPCItemList_MembersInjector implements MembersInjector<FragmentDeliveryPCItemList> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDeliveryPCItemList_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDeliveryPCItemList> create(
      Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDeliveryPCItemList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDeliveryPCItemList instance) {
    // get() runs on every call, so injecting again asks the provider again. Whether that returns a
    // new presenter depends on how the provider was bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
