/*
 * Sets the presenter of a FragmentOnAgendaV to a DSRPresenter drawn from the Provider held since
 * construction, once for each injectMembers call, through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOnAgendaV_MembersInjector implements MembersInjector<FragmentOnAgendaV> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentOnAgendaV_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOnAgendaV> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentOnAgendaV_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOnAgendaV instance) {
    // A new get() happens per call, so reinjecting a fragment may swap its presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
