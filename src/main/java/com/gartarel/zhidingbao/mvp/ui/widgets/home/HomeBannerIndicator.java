/*
 * Draws a row of dot indicators under an XBanner, with one dot for each real banner item, and
 * highlights the dot of the selected page. bindBanner registers the page listener and also builds
 * the dots from the banner's current count, so it has to be called after the banner's data is set.
 * Calling it again rebuilds the row. setImageBackground works on the ivPoints array that
 * bindBanner fills.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarel.zhidingbao.R;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.stx.xhb.xbanner.XBanner;

public class HomeBannerIndicator extends LinearLayout {


    /**
     * Kept so the dot ImageViews can be created after construction, in bindBanner.
     */
    private Context mContext;


    @BindView(R.id.ll_indicator_points)
    LinearLayout ll_indicator_points;

    private int screenWidth;
    private int screenHeight;
    /**
     * Holds one ImageView per banner item, indexed by item position. It stays null until
     * bindBanner runs on a non-empty banner.
     */
    private ImageView ivPoints[];

    public HomeBannerIndicator(Context context) {
        this(context, null);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 自定义ViewGroup时 只需要重写该构造方法即可
     */
    public HomeBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this layout itself, so binding it fills
        // ll_indicator_points on this instance.
        View view = mInflater.inflate(R.layout.layout_home_banner_indicator, this, true);
        ButterKnife.bind(view);

        initViews();
        screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance());
        screenHeight = ArmsUtils.getScreenHeidth(BaseApplication.getInstance());
    }

    private void initViews() {


    }

    public void bindBanner(XBanner xBanner) {

        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                setImageBackground(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Old dots are cleared first so a rebind with a different count leaves no stale views.
        // With zero items the method returns and the row stays empty.
        ll_indicator_points.removeAllViews();
        if (xBanner.getRealCount() == 0) {
            return;
        }


        ivPoints = new ImageView[xBanner.getRealCount()];
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);
            // Zero width with weight 1 splits the row evenly: with 4 items, each dot takes a
            // quarter of the width.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            param.weight = 1;
            imageView.setLayoutParams(param);
            if (i == 0) {//默认选中第一张图片
                imageView.setBackgroundResource(R.drawable.page_dot_focused_gift);
            } else {
                imageView.setBackgroundResource(R.drawable.page_dot_un_focused_gift);
            }

            ivPoints[i] = imageView;

            ll_indicator_points.addView(imageView, param);

        }

    }

    private void setImageBackground(int position) {
        // Does nothing before any dots exist. A position outside 0..length-1 leaves every dot
        // unfocused.
        if (ivPoints == null || ivPoints.length == 0) {
            return;
        }
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_focused_gift);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_un_focused_gift);
            }
        }
    }


}
