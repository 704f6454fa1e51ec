/*
 * Supplies FragmentMyPayItem with a MallPresenter by asking the stored provider for one and
 * handing it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments;

import com.gartarel.zhidingbao.mvp.presenter.MallPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyPayItem_MembersInjector implements MembersInjector<FragmentMyPayItem> {
  private final Provider<MallPresenter> mPresenterProvider;

  public FragmentMyPayItem_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentMyPayItem> create(
      Provider<MallPresenter> mPresenterProvider) {
    return new FragmentMyPayItem_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyPayItem instance) {
    // A new provider.get call is made each time injectMembers runs; create and the constructor
    // build equivalent injectors.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
