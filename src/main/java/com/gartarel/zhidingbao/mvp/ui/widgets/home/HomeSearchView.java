/*
 * Builds the home page header: a banner carousel with its indicator, a paged horizontal strip of
 * categories with a row of page dots, and a search entry. The constructors inflate the layout and
 * bind the views before initViews sets up paging, image loading and tap routes. setData fills the
 * banner and, through setCateData, the category strip and one dot per page. The layout manager
 * then reports page changes to onPageSelect, which restyles the dots. mPageSize and ivPoints are
 * the state shared between building the dots and updating them.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeMallCateAdapter;
import com.gartarel.zhidingbao.mvp.ui.widgets.RoundRectLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchView extends LinearLayout implements PagerGridLayoutManager.PageListener {


    @BindView(com.gartarel.liduoquan.R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(com.gartarel.liduoquan.R.id.ll_points)
    LinearLayout ll_points;
    @BindView(com.gartarel.liduoquan.R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rrl_content)
    RoundRectLayout rrl_content;
    @BindView(R.id.hbi_points)
    HomeBannerIndicator hbi_points;

    private Context mContext;
    private HomeMallCateAdapter adapter;

    /**
     * Items per page, used only to count the dots. It must match the five columns given to the
     * layout manager, or the number of dots will differ from the real number of pages.
     */
    private int mPageSize = 5;
    /**
     * One dot per page; setCateData rebuilds the array and setImageBackground restyles it.
     */
    private ImageView[] ivPoints;
    private int currentPosition = 0;

    private PagerGridLayoutManager layoutManager;

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this view, so binding root fills this
        // instance's fields, which initViews relies on.
        View root = inflater.inflate(R.layout.layout_home_search, this, true);
        ButterKnife.bind(root);

        initViews();
    }

    public HomeSearchView(Context context) {
        this(context, null);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        //每页1行5个item
        layoutManager = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);
        rl_recycler.setLayoutManager(layoutManager);
        // Page changes come back to onPageSelect, which moves the highlighted dot.
        layoutManager.setPageListener(this);

        //将PagerGridSnapHelper 设置到RecyclerView上
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rl_recycler);

        adapter = new HomeMallCateAdapter();
        rl_recycler.setAdapter(adapter);
        rrl_content.setCornerRadius( AppUtils.dp2px(mContext,10));
        // Every banner model is cast to PromImageItem, so setBannerData must only be given lists
        // of PromImageItem.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // 轮播数据中的图片不一定是网络图片，也可能是资源图片，
                // 或者自定义对象中的值，这里我们简单处理，
                // 假设都是网络图片
                HomePageEntry.PromImageItem data=(HomePageEntry.PromImageItem) model;
                ImageView imageView= (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AppImageLoader.getInstance().displayImageNoTransform(data.promotion_img,imageView);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomePageEntry.PromImageItem data=(HomePageEntry.PromImageItem) model;

                // An empty type and CX both open the promotion detail page. ZC opens the goods
                // list, reusing prom_header_num as act_id. Any other type does nothing.
                String banner_type = data.banner_type;
                if (TextUtils.isEmpty(banner_type)) {
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                            .withString("prom_header_num", data.prom_header_num)
                            .withString("sub_dt_num", data.sub_dt_num)
                            .navigation(mContext);
                } else if ("CX".equalsIgnoreCase(banner_type)) {
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_PROMOTIION_DETAIL_V1")
                            .withString("prom_header_num", data.prom_header_num)
                            .withString("sub_dt_num", data.sub_dt_num)
                            .navigation(mContext);
                } else if ("ZC".equalsIgnoreCase(banner_type)) {
                    ARouter.getInstance()
                            .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                            .withString("act_id", data.prom_header_num)
                            .withString("act_uid", data.act_uid)
                            .withString("headImageUrl", data.promotion_img)
                            .navigation(mContext);
                }
            }
        });
        //分类点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * Changes only how many dots the next setCateData builds; the layout manager's items per page
     * stay at five.
     */
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Shows the dot at selectItems as a 15x3dp yellow bar and the rest as 8x3dp gray bars. An
     * index outside the array leaves every dot gray, and nothing happens before any dots exist.
     */
    private void setImageBackground(int selectItems) {
        if (ivPoints == null || ivPoints.length == 0) {
            return;
        }
        for (int i = 0; i < ivPoints.length; i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivPoints[i].getLayoutParams();
            if (i == selectItems) {
                layoutParams.width = AppUtils.dp2px(mContext, 15);
                layoutParams.height = AppUtils.dp2px(mContext, 3);
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_yellow2);
            } else {
                layoutParams.width = AppUtils.dp2px(mContext, 8);
                layoutParams.height = AppUtils.dp2px(mContext, 3);
                ivPoints[i].setBackgroundResource(R.drawable.page_dot_gray3);
            }
            ivPoints[i].setLayoutParams(layoutParams);
        }

    }


    /**
     * A null entry gives an empty banner and leaves the category strip unchanged.
     */
    public void setData(HomePageEntry homePageEntry) {
        //设置banner
        if (homePageEntry != null && homePageEntry.home_banner_list != null && homePageEntry.home_banner_list.size() > 0) {

            // Home banners take priority. The hot-sale and promotion images are used only when
            // home banners are missing or empty, with hot-sale images first.
            xbanner.setBannerData(homePageEntry.home_banner_list);
            hbi_points.bindBanner(xbanner);
        } else {
            List<HomePageEntry.PromImageItem> bannerDatas = new ArrayList<>();
            if (homePageEntry != null && homePageEntry.hot_sale_prom_img_list != null && homePageEntry.hot_sale_prom_img_list.size() > 0) {
                bannerDatas.addAll(homePageEntry.hot_sale_prom_img_list);
            }
            if (homePageEntry != null && homePageEntry.prom_img_list != null && homePageEntry.prom_img_list.size() > 0) {
                bannerDatas.addAll(homePageEntry.prom_img_list);
            }
            // The fallback list may be empty; it is still passed on, together with the indicator
            // binding.
            xbanner.setBannerData(bannerDatas);
            hbi_points.bindBanner(xbanner);
        }
        //设置分类
        if (homePageEntry != null && homePageEntry.home_category_list != null && homePageEntry.home_category_list.size() > 0) {

            // The promotion entry is inserted at position 0 of the caller's own list, so each
            // setData call with the same entry adds another copy.
            HomePageEntry.CategoryItem categoryItem = new HomePageEntry.CategoryItem();
            homePageEntry.home_category_list.add(0, categoryItem);
            categoryItem.category_name = "促销活动";
            setCateData(homePageEntry.home_category_list);
        }
    }

    private void setCateData(List<HomePageEntry.CategoryItem> data) {
        // The strip's adapter shows HomePageEntryV1 items, so each category's name and icon is copied.
        List<HomePageEntryV1.CategoryItem> items = new ArrayList<>();
        for (HomePageEntry.CategoryItem item : data) {
            HomePageEntryV1.CategoryItem cate = new HomePageEntryV1.CategoryItem();
            cate.category_name = item.category_name;
            cate.category_icon = item.category_icon;
            items.add(cate);
        }
        adapter.setNewData(items);
        // Returns the strip to the first page so that its position matches the first dot, which is
        // created highlighted.
        layoutManager.scrollToPage(0);
        //计算主页总页数
        int totalPage = (int) Math.ceil(data.size() * 1.0 / mPageSize);
        ivPoints = new ImageView[totalPage];
        // Old dots are removed first, so a new data set does not add to the previous row.
        ll_points.removeAllViews();
        for (int i = 0; i < ivPoints.length; i++) {
            //循环新建底部点点
            ImageView imageView = new ImageView(mContext);
            //设置图片的宽高
            if (i == 0) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 15), AppUtils.dp2px(mContext, 3)));
                imageView.setBackgroundResource(R.drawable.page_dot_yellow2);
            } else {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 8), AppUtils.dp2px(mContext, 3)));
                imageView.setBackgroundResource(R.drawable.page_dot_gray3);
            }
            ivPoints[i] = imageView;
            //将点点加入到水平线性布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getLayoutParams());
            params.leftMargin = AppUtils.dp2px(mContext, 2);
            params.rightMargin = AppUtils.dp2px(mContext, 2);
            ll_points.addView(imageView, params);
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onPageSelect(int pageIndex) {
        setImageBackground(pageIndex);
    }

    /**
     * Tapping the search bar opens the goods search screen; the click is wired in the view
     * binding.
     */
    @OnClick({R.id.ll_search_good})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.ll_search_good:
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH")
                        .navigation(mContext);
                break;
        }
    }
}
