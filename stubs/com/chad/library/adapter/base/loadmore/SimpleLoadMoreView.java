// Stand-in for BaseRecyclerViewAdapterHelper 2.x: SimpleLoadMoreView, the load-more row that shows loading or the end of the data.
package com.chad.library.adapter.base.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SimpleLoadMoreView {
    /**
     * STATUS_END is 3 here and there is no fail status; in the library 3 is STATUS_FAIL and
     * STATUS_END is 4.
     */
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_END = 3;

    private int status = STATUS_DEFAULT;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void convert(View view) {
        ((TextView) view).setText(status == STATUS_END ? "没有更多数据了" : "正在加载中...");
    }
}
