// Stand-in for MVPArms (fork): the view of an MVP triple.
package com.jess.arms.mvp;

public interface IView {
    void showLoading();

    void hideLoading();

    /** Black mask without text; hideLoading() takes it away. */
    void showBalckMaskDialog();

    default void showMessage(String message) {
    }
}
