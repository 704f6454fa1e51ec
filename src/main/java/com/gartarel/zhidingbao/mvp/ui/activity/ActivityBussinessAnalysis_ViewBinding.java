/*
 * Connects fourteen views of an ActivityBussinessAnalysis to its single onClickViews method using
 * ButterKnife. These are an escape image, three ll_bussi rows with letter suffixes, eight numbered
 * ll_bussi rows, and year and month selectors. The constructor looks up each view by id and
 * attaches a debounced listener that forwards the tapped view. Every view keeps a field only so
 * unbind can later detach its listener. unbind clears the target, then each listener and field,
 * and it may run only once per binding.
 */
package com.gartarel.zhidingbao.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarel.liduoquan.R;

public final class ActivityBussinessAnalysis_ViewBinding implements Unbinder {

    public ActivityBussinessAnalysis_ViewBinding(ActivityBussinessAnalysis target) {
        // Views are searched from the window's decor view, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because every anonymous listener captures it, so each view keeps the
     * activity reachable until unbind removes its listener.
     */
    public ActivityBussinessAnalysis_ViewBinding(final ActivityBussinessAnalysis target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, citing onClickViews, if img_esc is
        // absent. Any later lookup fails the same way, leaving views found earlier with listeners
        // attached.
        this.imgEscView = Utils.findRequiredView(source, R.id.img_esc, "method 'onClickViews'");
        // The debounced listener drops a click arriving before clicks are re-enabled on the main
        // thread. For example, tapping ll_year and then ll_month in the same frame delivers only
        // the first tap to onClickViews.
        this.imgEscView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // This id and all following ones come from com.gartarel.zhidingbao.R, written out in full.
        // The imported R class, which belongs to another package, is used here only for img_esc.
        this.llBussiYdView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_yd, "method 'onClickViews'");
        this.llBussiYdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussiJdView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_jd, "method 'onClickViews'");
        this.llBussiJdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussiNdView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_nd, "method 'onClickViews'");
        this.llBussiNdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // ll_bussi_1 through ll_bussi_8 repeat the same lookup-and-listener pattern, one field per
        // row.
        this.llBussi1View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_1, "method 'onClickViews'");
        this.llBussi1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi2View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_2, "method 'onClickViews'");
        this.llBussi2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi3View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_3, "method 'onClickViews'");
        this.llBussi3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi4View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_4, "method 'onClickViews'");
        this.llBussi4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi5View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_5, "method 'onClickViews'");
        this.llBussi5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi6View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_6, "method 'onClickViews'");
        this.llBussi6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi7View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_7, "method 'onClickViews'");
        this.llBussi7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llBussi8View = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_bussi_8, "method 'onClickViews'");
        this.llBussi8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        // The year and month selectors share the handler too. A tap on ll_month calls onClickViews
        // with a view whose getId() equals R.id.ll_month, so the handler must branch on the id to
        // tell all fourteen sources apart.
        this.llYearView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_year, "method 'onClickViews'");
        this.llYearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });

        this.llMonthView = Utils.findRequiredView(source, com.gartarel.zhidingbao.R.id.ll_month, "method 'onClickViews'");
        this.llMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickViews(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The null target is the only record that unbind already ran, so a second call throws
        // instead of touching the now-null view fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is nulled first. Each following pair then removes a view's listener,
            // breaking the view's path to the captured activity, and drops the field.
            this.target = null;
            this.imgEscView.setOnClickListener(null);
            this.imgEscView = null;
            this.llBussiYdView.setOnClickListener(null);
            this.llBussiYdView = null;
            this.llBussiJdView.setOnClickListener(null);
            this.llBussiJdView = null;
            this.llBussiNdView.setOnClickListener(null);
            this.llBussiNdView = null;
            this.llBussi1View.setOnClickListener(null);
            this.llBussi1View = null;
            this.llBussi2View.setOnClickListener(null);
            this.llBussi2View = null;
            this.llBussi3View.setOnClickListener(null);
            this.llBussi3View = null;
            this.llBussi4View.setOnClickListener(null);
            this.llBussi4View = null;
            this.llBussi5View.setOnClickListener(null);
            this.llBussi5View = null;
            this.llBussi6View.setOnClickListener(null);
            this.llBussi6View = null;
            this.llBussi7View.setOnClickListener(null);
            this.llBussi7View = null;
            this.llBussi8View.setOnClickListener(null);
            this.llBussi8View = null;
            this.llYearView.setOnClickListener(null);
            this.llYearView = null;
            this.llMonthView.setOnClickListener(null);
            this.llMonthView = null;
        }
    }

    /**
     * Holds the activity from construction until unbind; the null check in unbind depends on this
     * field.
     */
    private ActivityBussinessAnalysis target;

    /**
     * This and the thirteen view fields below are all assigned in the constructor and all nulled
     * in unbind; they exist so unbind can reach each listener.
     */
    private View imgEscView;

    private View llBussiYdView;

    private View llBussiJdView;

    private View llBussiNdView;

    private View llBussi1View;

    private View llBussi2View;

    private View llBussi3View;

    private View llBussi4View;

    private View llBussi5View;

    private View llBussi6View;

    private View llBussi7View;

    private View llBussi8View;

    private View llYearView;

    private View llMonthView;
}
