/*
 * Provides a title bar with a back icon, two selectable title tabs with underline views, a more
 * icon and two more text buttons, inflated and bound with ButterKnife. onClick routes every click.
 * The back icon goes to its listener or finishes the Activity, and img_more and txt_more share one
 * OnMoreClickListener while txt_more2 has its own. Tapping a tab restyles both tabs, moves the
 * underline and reports index 0 or 1. The title setters act only on the first tab, and the show
 * methods register a listener and make the matching control visible.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;
import com.norvezo.moduleresource.utils.AppUtils;

public class TopTabView extends FrameLayout {
    @BindView(com.gartarel.liduoquan.R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(com.gartarel.liduoquan.R.id.img_esc)
    ImageView imgEsc;
    @BindView(R.id.txt_top_title1)
    TextView txt_top_title1;
    @BindView(R.id.txt_top_title2)
    TextView txt_top_title2;
    @BindView(com.gartarel.liduoquan.R.id.img_more)
    ImageView imgMore;
    @BindView(com.gartarel.liduoquan.R.id.txt_more)
    TextView txtMore;
    @BindView(com.gartarel.liduoquan.R.id.txt_more2)
    TextView txt_more2;

    @BindView(R.id.ac_line_01)
    View ac_line_01;
    @BindView(R.id.ac_line_02)
    View ac_line_02;

    /**
     * Holds the constructor's context for inflation, resources, dp conversion and the default back
     * action, which needs an Activity context to avoid a ClassCastException.
     */
    private Context mContext;

    public TopTabView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View mContentView = LayoutInflater.from(mContext)
                .inflate(R.layout.public_view_tab_top, this);
        // Binds after inflation so every annotated field and click handler refers to a view of
        // this layout.
        ButterKnife.bind(this, mContentView);
    }

    @OnClick({com.gartarel.liduoquan.R.id.img_esc, com.gartarel.liduoquan.R.id.img_more,
            com.gartarel.liduoquan.R.id.txt_more, com.gartarel.liduoquan.R.id.txt_more2,
            R.id.txt_top_title1, R.id.txt_top_title2})
    void onClick(View view) {
        // The back branch works as in TopSearchView: a listener, if set, replaces finishing the
        // Activity.
        if (view.getId() == com.gartarel.liduoquan.R.id.img_esc) {
            if (onEscClickListener != null) {
                onEscClickListener.clickEsc(view);
            } else {
                ((Activity) mContext).finish();
            }

        } else if (view.getId() == com.gartarel.liduoquan.R.id.img_more) {
            // The more icon and txt_more report to the same listener, so the callback tells them
            // apart by the view passed in.
            if (onMoreClickListener != null) {
                onMoreClickListener.clickMore(view);
            }

        } else if (view.getId() == com.gartarel.liduoquan.R.id.txt_more) {
            if (onMoreClickListener != null) {
                onMoreClickListener.clickMore(view);
            }

        } else if (view.getId() == com.gartarel.liduoquan.R.id.txt_more2) {
            if (onMore2ClickListener != null) {
                onMore2ClickListener.clickMore2(view);
            }
        } else if (view.getId() == R.id.txt_top_title1) {
            // The tapped tab becomes white, bold and 18dip, and the other becomes #F2F2F2, normal
            // and 16dip, with only the tapped tab's underline shown. The style changes even with
            // no listener, and tapping the tab that is already selected still fires the callback
            // with index 0.
            txt_top_title1.setTextColor(Color.parseColor("#FFFFFF"));
            txt_top_title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt_top_title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            txt_top_title2.setTextColor(Color.parseColor("#F2F2F2"));
            txt_top_title2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txt_top_title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            ac_line_01.setVisibility(VISIBLE);
            ac_line_02.setVisibility(GONE);
            if (onTitleClickListener != null) {
                onTitleClickListener.clickTitleTab(view, 0);
            }
        } else if (view.getId() == R.id.txt_top_title2) {
            // Mirror image of the first tab's branch, reporting index 1.
            txt_top_title2.setTextColor(Color.parseColor("#FFFFFF"));
            txt_top_title2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt_top_title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            txt_top_title1.setTextColor(Color.parseColor("#F2F2F2"));
            txt_top_title1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            txt_top_title1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            ac_line_02.setVisibility(VISIBLE);
            ac_line_01.setVisibility(GONE);
            if (onTitleClickListener != null) {
                onTitleClickListener.clickTitleTab(view, 1);
            }
        }
    }

    public void hideEsc() {
        imgEsc.setVisibility(GONE);
    }

    public void showEsc() {
        imgEsc.setVisibility(VISIBLE);
    }

    public void replaceEscIcon(int icon) {
        imgEsc.setImageResource(icon);
    }

    /*
     * ESC按钮事件
     */
    protected OnEscClickListener onEscClickListener;

    public void setOnEscClickListener(OnEscClickListener onEscClickListener) {
        this.onEscClickListener = onEscClickListener;
    }

    public interface OnEscClickListener {
        void clickEsc(View view);
    }

    /*
     * Tab按钮事件
     * tabIndex 0 左边的tab 1右边的tab
     * */
    protected OnTitleClickListener onTitleClickListener;

    /**
     * The listener receives 0 for txt_top_title1 and 1 for txt_top_title2.
     */
    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public interface OnTitleClickListener {
        void clickTitleTab(View view, int tabIndex);
    }

    /*
     * 设置标题栏颜色
     */
    public void setTitleBarBg(int color) {
        // Takes a color resource id, resolved through the context's resources.
        rlTitleBar.setBackgroundColor(mContext.getResources().getColor(color));
    }

    public void setTitle(String title) {
        // All title setters change only the first tab; the second tab's text comes from the
        // layout.
        txt_top_title1.setText(title);
    }

    public void setTitle(int title) {
        txt_top_title1.setText(title);
    }

    public void setTitleBold(boolean isBold) {
        txt_top_title1.getPaint().setFakeBoldText(isBold);
    }

    public void setTitleTextColor(int color) {
        txt_top_title1.setTextColor(mContext.getResources().getColor(color));
    }

    public void setTitleTextSize(int textSizeSP) {
        // A plain int size is taken as sp.
        txt_top_title1.setTextSize(textSizeSP);
    }

    public void replaceMoreIcon(int iconId) {
        imgMore.setImageResource(iconId);
    }

    public void setMoreIconPadding(int padding) {
        // The padding is given in dp and applied equally to all four sides.
        imgMore.setPadding(
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding)
        );
    }

    public void setImgEsc(int iconId) {
        imgEsc.setImageResource(iconId);
    }

    public interface OnMoreClickListener {
        void clickMore(View view);
    }

    /*
     * 右边按钮点击事件
     */
    protected OnMoreClickListener onMoreClickListener;

    /**
     * showMoreImg and showMoreTxt write the same field, so the most recent call decides the
     * listener for both the icon and txt_more.
     */
    public void showMoreImg(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        imgMore.setVisibility(VISIBLE);
    }

    public void setMoreTxt(String title) {
        txtMore.setText(title);
    }

    public void setMoreTxt(int title) {
        txtMore.setText(title);
    }

    public void setMore2Txt(String title) {
        txt_more2.setText(title);
    }

    public void setMoreTxtColor(int color) {
        // Unlike setTitleTextColor, this takes a raw color value, not a resource id.
        txtMore.setTextColor(color);
    }

    public void setMoreTextSize(int textSizeSP) {
        txtMore.setTextSize(textSizeSP);
    }

    public void setMore2TxtColor(int color) {
        txt_more2.setTextColor(color);
    }

    public void setMore2TextSize(int textSizeSP) {
        txt_more2.setTextSize(textSizeSP);
    }

    /**
     * 设置右边按钮可见
     */
    public void showMoreTxt(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        txtMore.setVisibility(VISIBLE);
    }

    public interface OnMore2ClickListener {
        void clickMore2(View view);
    }

    /*
     * 右2边按钮点击事件
     */
    protected OnMore2ClickListener onMore2ClickListener;

    /*
     * 设置右2边按钮可见
     */
    public void showMoreTxt2(OnMore2ClickListener onMore2ClickListener) {
        // Registers the only source of OnMore2ClickListener callbacks and makes txt_more2 visible.
        this.onMore2ClickListener = onMore2ClickListener;
        txt_more2.setVisibility(VISIBLE);
    }

    /*
     * 设置右边按钮可见
     */
    public void showMoreTxt() {
        // Only changes visibility; clicks still go to whatever OnMoreClickListener was stored
        // before, or nowhere if none was.
        txtMore.setVisibility(VISIBLE);
    }

    /*
     * 隐藏右边按钮
     */
    public void hideMoreTxt() {
        txtMore.setVisibility(GONE);
    }
}
