/*
 * Provides a builder that takes a MallContract view and an AppComponent, checks both are set, and
 * returns a component instance that keeps neither and offers no injection.
 */
package com.gartarel.zhidingbao.di.component;

import com.gartarel.zhidingbao.mvp.contract.MallContract;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerEmptyComponent implements EmptyComponent {
  /**
   * Both arguments are discarded, so a built instance holds no state.
   */
  private DaggerEmptyComponent(AppComponent appComponentParam, MallContract.View viewParam) {

  }

  public static EmptyComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EmptyComponent.Builder {
    private MallContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MallContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EmptyComponent build() {
      // build throws IllegalStateException if either setter was skipped; the setters themselves
      // reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(view, MallContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEmptyComponent(appComponent, view);
    }
  }
}
