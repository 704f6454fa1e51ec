/*
 * Injects a FragmentMyItemEdit by taking a DSRPresenter from the stored Provider and setting it as
 * the fragment's presenter through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyItemEdit_MembersInjector implements MembersInjector<FragmentMyItemEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentMyItemEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentMyItemEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentMyItemEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyItemEdit instance) {
    // Only the presenter is set here; any other dependencies of the fragment are left untouched by
    // this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
