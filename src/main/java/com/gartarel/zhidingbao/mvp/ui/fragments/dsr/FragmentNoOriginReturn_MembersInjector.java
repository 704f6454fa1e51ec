/*
 * Gives a FragmentNoOriginReturn its DSRPresenter: the Provider is kept from construction, and
 * each injectMembers call passes one presenter from it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentNoOriginReturn_MembersInjector implements
    MembersInjector<FragmentNoOriginReturn> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentNoOriginReturn_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentNoOriginReturn> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentNoOriginReturn_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentNoOriginReturn instance) {
    // Runs once per call with no state kept between calls, so one injector can serve many fragment
    // instances.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
