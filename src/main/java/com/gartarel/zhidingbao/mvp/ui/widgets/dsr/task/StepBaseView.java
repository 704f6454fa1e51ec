/*
 * Base LinearLayout for task step views, holding only a preview flag that subclasses read to block
 * editing.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 步骤的基类
 */
public class StepBaseView extends LinearLayout {
    protected boolean isPreview;// 是否预览模式

    public StepBaseView(Context context) {
        this(context, null);
    }

    public StepBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses override this to push the flag into their own widgets, calling super first so
     * isPreview is set.
     */
    public void setPreview(boolean preview) {
        isPreview = preview;
    }
}
