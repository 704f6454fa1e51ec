/*
 * Supplies FragmentDMCollectSearch with its DMPresenter: injectMembers pulls one from the stored
 * provider and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dm;

import com.gartarel.zhidingbao.mvp.presenter.DMPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDMCollectSearch_MembersInjector implements MembersInjector<FragmentDMCollectSearch> {
  private final Provider<DMPresenter> mPresenterProvider;

  public FragmentDMCollectSearch_MembersInjector(Provider<DMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDMCollectSearch> create(
      Provider<DMPresenter> mPresenterProvider) {
    return new FragmentDMCollectSearch_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDMCollectSearch instance) {
    // get() runs on every injectMembers call, so whether repeated injections share one presenter
    // depends on the provider; a null provider fails here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
