// Stand-in for MVPArms (fork): the view of an MVP triple.
package com.jess.arms.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    default void showMessage(String message) {
    }
}
