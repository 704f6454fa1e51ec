/*
 * Injects a DSRPresenter into a FragmentDSRHome. The constructor keeps the Provider, create simply
 * wraps that constructor, and injectMembers takes a presenter from it and passes it to
 * FragmentBase_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.base.FragmentBase_MembersInjector;
import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDSRHome_MembersInjector implements MembersInjector<FragmentDSRHome> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentDSRHome_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentDSRHome> create(Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentDSRHome_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentDSRHome instance) {
    // The presenter is taken from the Provider at injection time rather than when the injector is
    // created, so it can differ between injections.
    FragmentBase_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
