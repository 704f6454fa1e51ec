/*
 * Fragment whose view is a new, empty FrameLayout. It is built in code rather than inflated and is
 * not attached to container; the fragment manager attaches it.
 */
package com.norvezo.moduleresource.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Empty placeholder page for pagers.
 */
public class FragmentSample extends Fragment {

    public static FragmentSample newInstance() {
        return new FragmentSample();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
