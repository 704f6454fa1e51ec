/*
 * Pairs one option label with whether it is checked; the constructor sets both, and both stay
 * public so they can be toggled later.
 */
package com.gartarel.zhidingbao.mvp.model.entity.dsr;

public class SelectFieldOption {
    public String option;
    public boolean isChecked;

    public SelectFieldOption(String option, boolean isChecked) {
        this.option = option;
        this.isChecked = isChecked;
    }
}
