// Stand-in for FlowLayout (com.zhy): TagFlowLayout, a FlowLayout of tags from a TagAdapter that are selected by tapping, up to a maximum count.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * The selection is not kept across a configuration change here, while the library's TagFlowLayout
 * stores the selected positions in its saved instance state.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener listener;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        if (adapter != null) adapter.layout = this;
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** -1 for no limit. */
    public void setMaxSelectCount(int count) {
        // The library clears the selection when more tags are already selected than the new count,
        // while this stub keeps them and toggle only blocks further selections.
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof MarginLayoutParams) tag.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            view.setLayoutParams(lp == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(lp.width, lp.height));
            // A checkable tag (a CheckBox) keeps the checked state its getView gave it; others show the tag's state.
            view.setDuplicateParentStateEnabled(!(view instanceof Checkable));
            view.setClickable(false);
            tag.addView(view);
            addView(tag);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (listener != null) listener.onTagClick(view, position, TagFlowLayout.this);
                }
            });
            if (adapter.selected.contains(i)) {
                tag.setChecked(true);
                adapter.onSelected(i, view);
            }
        }
    }

    private void toggle(int position) {
        if (((TagView) getChildAt(position)).isChecked()) {
            select(position, false);
        } else if (maxSelectCount == 1 && adapter.selected.size() == 1) {
            select((Integer) adapter.selected.iterator().next(), false);
            select(position, true);
        } else if (maxSelectCount < 0 || adapter.selected.size() < maxSelectCount) {
            select(position, true);
        }
    }

    @SuppressWarnings("unchecked")
    private void select(int position, boolean checked) {
        if (checked) adapter.selected.add(position);
        else adapter.selected.remove(position);
        TagView tag = (TagView) getChildAt(position);
        if (tag == null) return;
        tag.setChecked(checked);
        if (checked) adapter.onSelected(position, tag.getChildAt(0));
        else adapter.unSelected(position, tag.getChildAt(0));
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Holds one tag view and carries its checked state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
