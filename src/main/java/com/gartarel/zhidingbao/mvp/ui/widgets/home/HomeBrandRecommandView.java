/*
 * Home-page block that shows recommended brands in a horizontally paged grid, with a row of dots
 * for the pages plus a header image and a divider. setData fills the adapter, resets to the first
 * page, rebuilds the dots and sizes the list, or hides the whole block when there is nothing to
 * show. The layout manager reports page changes back through onPageSelect, which moves the
 * highlighted dot. Tapping a brand opens the product search list route with that brand's
 * brand_num.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeBrandAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

public class HomeBrandRecommandView extends LinearLayout implements PagerGridLayoutManager.PageListener {


    private Context mContext;


    @BindView(R.id.iv_dptj)
    ImageView iv_dptj;
    @BindView(com.gartarel.liduoquan.R.id.ll_points)
    LinearLayout ll_points;
    @BindView(com.gartarel.liduoquan.R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(com.gartarel.liduoquan.R.id.v_divider)
    View v_divider;
    /**
     * One dot per page, built in setData. It is null until data with at least one brand arrives.
     */
    private ImageView[] ivPoints;

    private PagerGridLayoutManager layoutManager;
    private HomeBrandAdapter adapter;

    /**
     * Items per page, used to count dots. It equals 2 × 5, the numbers passed to the layout
     * manager in initViews.
     */
    private int mPageSize = 10;


    private int currentPosition = 0;


    public HomeBrandRecommandView(Context context) {
        this(context, null);
    }

    public HomeBrandRecommandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 自定义ViewGroup时 只需要重写该构造方法即可
     */
    public HomeBrandRecommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_home_dptj, this, true);
        // inflate with attachToRoot true returns this view, so the bindings land on this instance.
        ButterKnife.bind(view);

        initViews();
    }


    private void initViews() {

        layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        rl_recycler.setLayoutManager(layoutManager);
        // Registering this view as the page listener is what lets onPageSelect update the dots.
        layoutManager.setPageListener(this);

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rl_recycler);

        adapter = new HomeBrandAdapter();
        rl_recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem(position) returns the brand in the tapped cell; its brand_num is sent as
                // a route extra.
                HomePageEntry.KeyBrandItem item = adapter.getItem(position);

                Postcard postcard = ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("brand_num", item.brand_num);
                postcard.navigation(mContext);

            }
        });
    }

    @Override
    public void onPageSizeChanged(int i) {

    }

    @Override
    public void onPageSelect(int i) {
        setImageBackground(i);
    }

    private void setImageBackground(int position) {
        if (ivPoints == null || ivPoints.length == 0) {
            return;
        }
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_yellow1);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_gray1);
            }
        }
    }

    public void setData(HomePageEntry entry) {
        // A null entry, a null list and an empty list all hide the header, divider, dots and grid
        // together.
        if (entry == null || entry.key_brand_list == null || entry.key_brand_list.size() <= 0) {
            showDPTJ(false);
            return;
        }

        showDPTJ(true);
        adapter.setNewData(entry.key_brand_list);
        // Jumps back to the first page after new data, so the first dot, highlighted below,
        // matches what is shown.
        layoutManager.scrollToPage(0);
        // Rounds up so a partial last page still gets a dot: 23 brands give ceil(2.3) = 3 dots,
        // and 10 give 1.
        int size = (int) Math.ceil(entry.key_brand_list.size() * 1.0 / mPageSize);
        ivPoints = new ImageView[size];
        // Old dots are removed before new ones are added, so reloads don't stack rows.
        ll_points.removeAllViews();
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 4), AppUtils.dp2px(mContext, 4)));
            if (i == 0) {//默认选中第一张图片
                imageView.setBackgroundResource(R.drawable.page_dot_yellow1);
            } else {
                imageView.setBackgroundResource(R.drawable.page_dot_gray1);
            }

            ivPoints[i] = imageView;


            // The plain 4dp square params are copied into LinearLayout params so that left and
            // right margins of 4dp can be added.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageView.getLayoutParams());

            layoutParams.leftMargin = AppUtils.dp2px(mContext, 4);
            layoutParams.rightMargin = AppUtils.dp2px(mContext, 4);

            ll_points.addView(imageView, layoutParams);
        }

        // The cast needs the recycler's parent to be a LinearLayout. Ten or more brands get 240dp
        // and fewer get 120dp; for example, 7 brands give 120dp.
        LayoutParams layoutParams = (LayoutParams) rl_recycler.getLayoutParams();
        if (entry.key_brand_list.size() >= 10) {
            layoutParams.height = AppUtils.dp2px(mContext, 240);
        } else {
            layoutParams.height = AppUtils.dp2px(mContext, 120);
        }
        rl_recycler.setLayoutParams(layoutParams);


    }

    /**
     * Shows or hides the grid, dots, header image and divider as one unit.
     */
    public void showDPTJ(boolean show) {
        if (show) {
            rl_recycler.setVisibility(VISIBLE);
            ll_points.setVisibility(VISIBLE);
            iv_dptj.setVisibility(VISIBLE);
            v_divider.setVisibility(VISIBLE);
        } else {
            rl_recycler.setVisibility(GONE);
            ll_points.setVisibility(GONE);
            iv_dptj.setVisibility(GONE);
            v_divider.setVisibility(GONE);
        }
    }


}
