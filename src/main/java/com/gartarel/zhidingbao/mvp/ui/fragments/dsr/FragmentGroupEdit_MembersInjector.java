/*
 * Gives a FragmentGroupEdit its DSRPresenter: the Provider passed to create or the constructor is
 * kept, and each injectMembers call takes a presenter from it and sets the fragment's presenter
 * field.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr;

import com.gartarel.zhidingbao.mvp.presenter.DSRPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentGroupEdit_MembersInjector implements MembersInjector<FragmentGroupEdit> {
  private final Provider<DSRPresenter> mPresenterProvider;

  public FragmentGroupEdit_MembersInjector(Provider<DSRPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentGroupEdit> create(
      Provider<DSRPresenter> mPresenterProvider) {
    return new FragmentGroupEdit_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGroupEdit instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
