/*
 * Connects a PreOrderPayLogisticInfoView to its inflated layout. It fills the view's labels, its
 * comment box and its two layout rows, then routes taps on four rows to the view's onClickViews
 * through debouncing listeners, which drop rapid repeat clicks. The clickable rows are kept in
 * their own fields so unbind can detach their listeners later. unbind clears everything, and
 * calling it a second time throws.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public class PreOrderPayLogisticInfoView_ViewBinding implements Unbinder {
    private PreOrderPayLogisticInfoView target;

    /**
     * These rows are kept so unbind can remove their click listeners; only the choose-date row is
     * also stored on the target.
     */
    private View llChooseSendDateView;
    private View llReceiveDateView;
    private View llReceiveTimeView;
    private View llPeisongTypeView;

    /**
     * Uses the view as its own lookup source, because the layout was inflated into it.
     */
    public PreOrderPayLogisticInfoView_ViewBinding(PreOrderPayLogisticInfoView target) {
        this(target, target);
    }

    public PreOrderPayLogisticInfoView_ViewBinding(PreOrderPayLogisticInfoView target, View source) {
        this.target = target;

        target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time_area = Utils.findRequiredViewAsType(source, R.id.tv_time_area, "field 'tv_time_area'", TextView.class);
        target.et_comments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'et_comments'", EditText.class);
        // A single lookup serves both the field and the click handler, so a missing view fails
        // with a message naming both.
        View view = Utils.findRequiredView(source, R.id.ll_choose_send_date, "field 'll_choose_send_date' and method 'onClickViews'");
        target.ll_choose_send_date = Utils.castView(view, R.id.ll_choose_send_date, "field 'll_choose_send_date'", LinearLayout.class);
        llChooseSendDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });

        // Both ids come from com.gartarel.zhidingbao.R. A required lookup throws if the layout
        // lacks the view.
        target.tv_warehourse = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.tv_warehourse, "field 'tv_warehourse'", TextView.class);
        target.ll_warehourse = Utils.findRequiredViewAsType(source, com.gartarel.zhidingbao.R.id.ll_warehourse, "field 'll_warehourse'", LinearLayout.class);


        // The receive-date, receive-time and shipping rows only get click wiring and are not
        // stored on the target. Each must exist, or the lookup throws.
        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_receive_date, "method 'onClickViews'");
        llReceiveDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });

        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_receive_time, "method 'onClickViews'");
        llReceiveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });

        view = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_peisong_type, "method 'onClickViews'");
        llPeisongTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    /**
     * Clearing target first makes a second call fail fast, before any field is touched again.
     */
    @Override
    public void unbind() {
        PreOrderPayLogisticInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_send_type = null;
        target.tv_date = null;
        target.tv_time_area = null;
        target.et_comments = null;
        target.ll_choose_send_date = null;

        target.tv_warehourse = null;
        target.ll_warehourse = null;

        // Removing the listeners stops taps that arrive after unbind from calling back into the
        // cleared target.
        llChooseSendDateView.setOnClickListener(null);
        llChooseSendDateView = null;
        llReceiveDateView.setOnClickListener(null);
        llReceiveDateView = null;
        llReceiveTimeView.setOnClickListener(null);
        llReceiveTimeView = null;
        llPeisongTypeView.setOnClickListener(null);
        llPeisongTypeView = null;
    }
}
