/*
 * Title bar view that inflates a shared layout into itself and binds its parts through
 * ButterKnife: a back icon, a title, a right-hand icon and two right-hand text slots. Clicks on
 * these go to listeners the host sets. One listener field serves both the more icon and the first
 * more text, so whichever of showMoreImg or showMoreTxt runs last receives both clicks. With no
 * back listener, a back click finishes the Activity. The setters expect a mix of resource ids and
 * raw values, as noted on each.
 */
package com.norvezo.moduleresource.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvezo.moduleresource.R;
import com.norvezo.moduleresource.R2;
import com.norvezo.moduleresource.utils.AppUtils;

public class TopView extends FrameLayout {


    /**
     * Stays null until setOnEscClickListener runs; while it is null, a back click finishes the
     * Activity instead.
     */
    protected OnEscClickListener onEscClickListener;
    /**
     * Shared by img_more and txt_more; showMoreImg and showMoreTxt each overwrite it.
     */
    protected OnMoreClickListener onMoreClickListener;
    protected OnMore2ClickListener onMore2ClickListener;
    private Context mContext;
    /**
     * Holds the color resource id last passed to setTitleBarBg, not a resolved color; it is 0
     * until then.
     */
    private int titleBarBg;

    @BindView(R2.id.img_esc)
    ImageView imgEsc;
    @BindView(R2.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R2.id.txt_top_title)
    TextView txtTopTitle;
    @BindView(R2.id.img_more)
    ImageView imgMore;
    @BindView(R2.id.txt_more)
    TextView txtMore;
    @BindView(R2.id.txt_more2)
    TextView txt_more2;


    public TopView(@NonNull Context context) {
        super(context);
        mContext = context;
        // mContext has to be set first, because initView inflates with it; the other constructor
        // keeps the same order.
        initView();
    }


    public TopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        // Attaching to this makes the layout a child of this FrameLayout, so the ids bound next
        // are found beneath it.
        View mTopView = LayoutInflater.from(mContext).inflate(R.layout.public_view_top, this);
        ButterKnife.bind(this, mTopView);
    }

    /**
     * The annotation takes R2 ids, which are constants usable in annotations inside a library
     * module, while the body compares R ids at runtime; both name the same views.
     */
    @OnClick({R2.id.img_esc, R2.id.img_more, R2.id.txt_more, R2.id.txt_more2})
    void onClick(View view) {
        int id = view.getId();
        // For a back click the listener wins if it is set; otherwise mContext is cast to Activity
        // and finished, so a view built with any other Context throws ClassCastException here.
        if (id == R.id.img_esc) {

            /** 返回点击事件 */
            if (onEscClickListener != null) {
                onEscClickListener.clickEsc(view);
            } else {
                ((Activity) mContext).finish();
            }

        } else if (id == R.id.img_more) {
            /** 更多图标点击事件 */
            if (onMoreClickListener != null) {
                // The icon and the text on the right both reach clickMore with their own view, so
                // a listener can tell them apart by id.
                onMoreClickListener.clickMore(view);
            }
        } else if (id == R.id.txt_more) {
            /** 更多文字点击事件 */
            if (onMoreClickListener != null) {
                onMoreClickListener.clickMore(view);
            }
        } else if (id == R.id.txt_more2) {
            // The second text has its own listener, which is set only through showMoreTxt2.
            if (onMore2ClickListener != null) {
                onMore2ClickListener.clickMore2(view);
            }

        }


    }

    /**
     * 隐藏左边返回按钮图标
     */
    public void hideEsc() {
        // GONE, unlike INVISIBLE, also gives up the icon's layout space.
        imgEsc.setVisibility(GONE);
    }

    /**
     * 显示左边返回按钮图标
     */
    public void showEsc() {
        imgEsc.setVisibility(VISIBLE);
    }


    /**
     * 替换左边按钮图标
     */
    public void replaceEscIcon(int resourceID) {
        // Only swaps the drawable; a custom back action still needs setOnEscClickListener.
        imgEsc.setImageResource(resourceID);
    }


    public void setOnEscClickListener(OnEscClickListener onClickListener) {
        this.onEscClickListener = onClickListener;
    }

    /**
     * 设置标题栏的颜色
     */
    public void setTitleBarBg(int bgColor){
        titleBarBg = bgColor;
        // bgColor must be a color resource id, resolved here through Resources.getColor; passing
        // an ARGB value instead throws Resources.NotFoundException.
        rlTitleBar.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    public int getTitleBarBg() {
        // Returns the resource id, not an ARGB color, or 0 if setTitleBarBg was never called.
        return titleBarBg;
    }

    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        txtTopTitle.setText(title);
    }

    public String getTitle() {
        // Reads back whatever the TextView shows, whichever setTitle overload set it.
        return txtTopTitle.getText().toString();
    }

    public void setTitle(int title) {
        // Here the int is a string resource id, resolved by TextView; a plain number throws
        // Resources.NotFoundException.
        txtTopTitle.setText(title);
    }

    public void setTitleBold(boolean isBold) {
        // Fake bold thickens the glyph strokes on the paint without switching the typeface.
        txtTopTitle.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 设置title的颜色
     */
    public void setTitleTextColor(int textColor) {
        // Takes a color resource id, unlike setMoreTxtColor and setMore2TxtColor, which take ARGB
        // values directly.
        txtTopTitle.setTextColor(mContext.getResources().getColor(textColor));
    }

    /**
     * 设置title字体大小
     */
    public void setTitleTextSize(int textSizeSP) {
        // TextView.setTextSize with a single argument treats the value as sp.
        txtTopTitle.setTextSize(textSizeSP);
    }


    /**
     * 修改右边图标
     */
    public void replaceMoreIcon(int iconId) {
        imgMore.setImageResource(iconId);
    }


    /**
     * 设置右边图标的内边距
     */
    public void setMoreIconPadding(int iconInternalPadding) {
        // The dp value is converted to pixels and applied equally to all four sides, so passing 8
        // gives 8 dp of inset around the icon.
        imgMore.setPadding(AppUtils.dp2px(mContext, iconInternalPadding),
                AppUtils.dp2px(mContext, iconInternalPadding),
                AppUtils.dp2px(mContext, iconInternalPadding),
                AppUtils.dp2px(mContext, iconInternalPadding));
    }


    public void setImgEsc(int backIcon) {
        // Same effect as replaceEscIcon.
        imgEsc.setImageResource(backIcon);
    }





    /**
     * 显示右边图标
     */
    public void showMoreImg(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        // The icon becomes visible only here, and this listener replaces any that showMoreTxt set.
        imgMore.setVisibility(VISIBLE);
    }



    /**
     * 修改右边的文字
     */
    public void setMoreTxt(String str) {
        txtMore.setText(str);
    }

    public void setMoreTxt(int str) {
        // The int is a string resource id, as in setTitle(int).
        txtMore.setText(str);
    }

    public String getMoreTxt() {
        return txtMore.getText().toString();
    }

    public void setMore2Txt(String str) {
        txt_more2.setText(str);
    }



    /**
     * 修改右边文字的颜色
     */
    public void setMoreTxtColor(int color) {
        // An ARGB color int such as 0xFF333333, passed straight to the TextView.
        txtMore.setTextColor(color);
    }

    public void setMoreTextSize(int textSizeSP) {
        txtMore.setTextSize(textSizeSP);
    }

    public int getMoreTextSize() {
        // getTextSize returns pixels, and dividing by scaledDensity turns them back into sp. A 14
        // sp size at scaledDensity 3 reads as 42 px and returns 14, matching what setMoreTextSize
        // was given.
        return Math.round(txtMore.getTextSize() / getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMoreTxtColor() {
        // Returns the resolved ARGB color now drawn, which can be passed back to setMoreTxtColor.
        return txtMore.getCurrentTextColor();
    }

    public void setMore2TxtColor(int color) {
        txt_more2.setTextColor(color);
    }
    public void setMore2TextSize(int textSizeSP) {
        txt_more2.setTextSize(textSizeSP);
    }



    /**
     * 显示右边文字
     */
    public void showMoreTxt(OnMoreClickListener onMoreClickListener) {
        // Replaces the listener that is shared with the more icon.
        this.onMoreClickListener = onMoreClickListener;
        txtMore.setVisibility(VISIBLE);
    }

    public void showMoreTxt2(OnMore2ClickListener onMoreClickListener) {
        this.onMore2ClickListener = onMoreClickListener;
        // Sets the second text's own listener and makes that text visible.
        txt_more2.setVisibility(VISIBLE);
    }

    public void showMoreTxt() {
        // Shows the text without touching onMoreClickListener, so any earlier listener stays
        // active.
        txtMore.setVisibility(VISIBLE);
    }


    /**
     * 隐藏右边文字
     */
    public void hideMoreTxt() {
        // Hiding keeps onMoreClickListener set, so showing the text again restores its click
        // handling.
        txtMore.setVisibility(GONE);
    }



    /**
     * Implemented by the host to replace the default finish on back clicks.
     */
    public interface OnEscClickListener {
        void clickEsc(View view);
    }

    public interface OnMoreClickListener {
        void clickMore(View view);
    }


    public interface OnMore2ClickListener {
        void clickMore2(View view);
    }



}
