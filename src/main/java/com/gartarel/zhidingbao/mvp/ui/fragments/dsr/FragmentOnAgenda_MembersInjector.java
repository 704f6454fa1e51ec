/*
 * Injects a FragmentOnAgenda with a DSRPresenter: create or the constructor stores the Provider,
 * and injectMembers hands one presenter from it to BaseFragment_MembersInjector for the fragment's
 * presenter field.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOnAgenda_MembersInjector implements MembersInjector<FragmentOnAgenda> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentOnAgenda_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentOnAgenda> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentOnAgenda_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentOnAgenda instance) {
    // The fragment must be non-null and already constructed, since only a field is set on it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
