/*
 * Wires three example-image views of a photo-step fragment to the fragment's onClickViews handler
 * with ButterKnife, and later detaches them. The constructor finds each view by id in the source
 * view, keeps it in a field and installs a debouncing click listener that forwards the clicked
 * view. unbind may run only once after construction: it clears the target, then removes each
 * listener and drops each view reference.
 */
package com.gartarel.zhidingbao.mvp.ui.fragments.dsr.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class FragmentPhotoStep_ViewBinding implements Unbinder {

    private FragmentPhotoStep target;

    private View ivImageEx1;
    private View ivImageEx2;
    private View ivImageEx3;

    public FragmentPhotoStep_ViewBinding(final FragmentPhotoStep target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.iv_image_ex1, "method 'onClickViews'");
        ivImageEx1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image_ex2, "method 'onClickViews'");
        ivImageEx2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image_ex3, "method 'onClickViews'");
        ivImageEx3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivImageEx1.setOnClickListener(null);
        ivImageEx1 = null;
        ivImageEx2.setOnClickListener(null);
        ivImageEx2 = null;
        ivImageEx3.setOnClickListener(null);
        ivImageEx3 = null;
    }
}
