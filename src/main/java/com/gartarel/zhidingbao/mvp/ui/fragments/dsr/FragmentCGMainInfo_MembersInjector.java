/*
 * Injects a DSRPresenter into a FragmentCGMainInfo. Dagger builds this injector through create;
 * injectMembers then takes one presenter from the provider and stores it through
 * BaseFragment_MembersInjector.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCGMainInfo_MembersInjector implements MembersInjector<FragmentCGMainInfo> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentCGMainInfo_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentCGMainInfo> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentCGMainInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentCGMainInfo instance) {
    // This is the only member set here, and the fragment must already exist when this is called.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
