/*
 * Provides a title bar with a back icon, a title, two right-side icons and a search field,
 * inflated from a layout into this FrameLayout and bound with ButterKnife. Both constructors store
 * the context and call initView, which binds the views and then routes the search field's search
 * key and clear events to one OnSearchListener. Clicks on the three icons arrive in onClick. The
 * back icon goes to OnEscClickListener or finishes the host Activity, the first more icon shows or
 * hides the edit row with a fade-and-scale animation, and the second more icon goes to
 * OnMoreClickListener. Public setters restyle the bar and read or write the search text.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.dsr;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.ui.widgets.view.EditTextField;
import com.norvezo.moduleresource.utils.AppUtils;

public class TopSearchView extends FrameLayout {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.img_esc)
    ImageView imgEsc;
    @BindView(R.id.txt_top_title)
    TextView txtTopTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(com.gartarel.zhidingbao.R.id.img_more1)
    ImageView imgMore1;
    @BindView(R.id.layout_edit_view)//编辑view
            LinearLayout layoutEditView;
    @BindView(R.id.et_search)//输入框
            EditTextField etSearch;

    /**
     * Holds the constructor's context for inflation, resource lookups, dp conversion and the
     * default back action; that action casts it to Activity, so a non-Activity context makes the
     * back click throw ClassCastException when no OnEscClickListener is set.
     */
    private Context mContext;

    public TopSearchView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TopSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        View mContentView = LayoutInflater.from(mContext)
                .inflate(com.gartarel.zhidingbao.R.layout.public_view_top_search, this);
        // Binding must come before the listener setup below, because etSearch and the other fields
        // stay null until it runs.
        ButterKnife.bind(this, mContentView);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and returns true; any other action
                // returns false, so the default editor handling still runs. The text is trimmed
                // first, so "  ab " is reported as "ab".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (onSearchListener != null) {
                        onSearchListener.doSearch(etSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnClearListener(new EditTextField.OnClearListener() {
            @Override
            public void onClear() {
                if (onSearchListener != null) {
                    // Clearing the field reports an empty query, so the listener can reset its
                    // results the same way it handles a search.
                    onSearchListener.doSearch("");
                }
            }
        });
    }

    /**
     * Receives the forwarded clicks for the three icons and branches on the view id.
     */
    @OnClick({R.id.img_esc, R.id.img_more, com.gartarel.zhidingbao.R.id.img_more1})
    void onClick(View view) {
        if (view.getId() == R.id.img_esc) {
            // A registered listener replaces the default back behaviour completely; the Activity
            // is finished only when none is set.
            if (onEscClickListener != null) {
                onEscClickListener.clickEsc(view);
            } else {
                ((Activity) mContext).finish();
            }

        } else if (view.getId() == R.id.img_more) {
            // Works as a toggle. A visible row plays the closing animation, which sets it to GONE
            // only when it ends. A hidden row is made visible first so the opening animation has
            // something to draw.
            if (layoutEditView.getVisibility() == View.VISIBLE) {
                closeAnimation();
            } else {
                layoutEditView.setVisibility(View.VISIBLE);
                openAnimation();
            }
        } else if (view.getId() == com.gartarel.zhidingbao.R.id.img_more1) {
            if (onMoreClickListener != null) {
                onMoreClickListener.clickMore(view);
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
     * 设置标题栏颜色
     */
    public void setTitleBarBg(int color) {
        // Takes a color resource id, which is resolved through the context's resources, not a raw
        // ARGB value.
        rlTitleBar.setBackgroundColor(mContext.getResources().getColor(color));
    }

    public void setTitle(String title) {
        txtTopTitle.setText(title);
    }

    public void setTitle(int title) {
        txtTopTitle.setText(title);
    }

    public void setTitleBold(boolean isBold) {
        txtTopTitle.getPaint().setFakeBoldText(isBold);
    }

    public void setTitleTextColor(int color) {
        txtTopTitle.setTextColor(mContext.getResources().getColor(color));
    }

    public void setTitleTextSize(int textSizeSP) {
        // The single-argument setTextSize interprets the number as scaled pixels (sp).
        txtTopTitle.setTextSize(textSizeSP);
    }

    public void replaceMoreIcon(int iconId) {
        imgMore.setImageResource(iconId);
    }

    public void setMoreIconPadding(int padding) {
        // The argument is in dp and is converted once for each side, so all four paddings are
        // equal.
        imgMore.setPadding(
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding),
                AppUtils.dp2px(mContext, padding)
        );
    }

    public void replaceMoreIcon1(int iconId) {
        imgMore1.setImageResource(iconId);
    }

    public void setMoreIcon1Padding(int padding) {
        imgMore1.setPadding(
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
     * Stores the listener and shows the second icon in one call. The no-argument showMoreImg1 only
     * shows it and leaves whatever listener is already stored.
     */
    public void showMoreImg1(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
        imgMore1.setVisibility(VISIBLE);
    }

    /*
     * 设置右2边按钮可见
     */
    public void showMoreImg() {
        imgMore.setVisibility(VISIBLE);
    }

    public void showMoreImg1() {
        imgMore1.setVisibility(VISIBLE);
    }


    public interface OnMore2ClickListener {
        void clickMore2(View view);
    }


    /*
    搜索回调方法
     */
    public interface OnSearchListener {
        void doSearch(String q);
    }

    /**
     * Stays null until setOnSearchListener is called; both search paths check for null, so
     * searching without a listener does nothing.
     */
    protected OnSearchListener onSearchListener;

    public void setOnSearchListener(OnSearchListener listener) {
        onSearchListener = listener;
    }

    public String getSearchQ() {
        // The emptiness check and the returned value both use the trimmed text, so the result is
        // always the trimmed input, and whitespace-only input gives "".
        return (TextUtils.isEmpty(etSearch.getText().toString().trim())) ? "" :
                etSearch.getText().toString().trim();
    }

    public void setSearchQ(String q) {
        etSearch.setText(q);
    }


    /*
    动画
     */
    private void openAnimation() {
        // Builds a fresh set on every call. The row's width scales from 0 to 1 while its height
        // stays at 1, and its alpha goes from 0 to 1. With the default pivot of (0,0), it grows
        // out from its left edge. Passing true to AnimationSet makes both children share one
        // interpolator.
        AlphaAnimation alphaAnimation = null;
        final AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1);
        alphaAnimation = new AlphaAnimation(0, 1);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        // Applying fillAfter and the duration on the set carries them to both children, so the
        // last transformation stays in place once the animation stops.
        animationSet.setFillAfter(true);
        animationSet.setDuration(1000);
        animationSet.setRepeatCount(1);
        animationSet.setRepeatMode(Animation.REVERSE);
        layoutEditView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationSet.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /*
     * 关闭动画
     */
    private void closeAnimation() {
        // Mirrors openAnimation with the row shrinking from 1 to 0 in width and fading from 1 to
        // 0.
        AlphaAnimation alphaAnimation = null;
        final AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1);
        alphaAnimation = new AlphaAnimation(1, 0);


        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setFillAfter(true);
        animationSet.setDuration(1000);
        animationSet.setRepeatCount(1);
        animationSet.setRepeatMode(Animation.REVERSE);
        layoutEditView.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationSet.cancel();
                // Hiding the row only once the animation ends keeps it drawn during the animation.
                // It also makes the next img_more click take the opening branch of onClick.
                layoutEditView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
