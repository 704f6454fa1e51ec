/*
 * Shows the home screen's hot recommendations as horizontally paged rows with a row of page dots.
 * The constructor inflates the layout, binds the views, then sets up a paging layout manager, a
 * snap helper and the adapter. It then sets the recycler's height from the screen width. setData
 * builds one dot per page from the adapter's item count, and the layout manager's page-select
 * callback restyles the dots so only the current page's dot is highlighted.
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

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridLayoutManager;
import com.gartarel.zhidingbao.external.recyclerview.pager.PagerGridSnapHelper;
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeNewHotRecommandAdapter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-热门推荐，分页展示并带页码指示点
 */
public class HomeNewHotRecommandView extends LinearLayout implements PagerGridLayoutManager.PageListener {
    private Context mContext;
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    @BindView(R.id.ll_points)
    LinearLayout ll_points;

    private HomeNewHotRecommandAdapter adapter;
    private PagerGridLayoutManager layoutManager;
    /**
     * One dot per page; rebuilt by setData and read by setImageBackground.
     */
    private ImageView[] ivPoints;
    /**
     * Items per page used to count the dots; it has to match the three items the layout manager
     * puts on each page, or the dot count and the real page count drift apart.
     */
    private int mPageSize = 3;
    private int screenWidth, screenHeight;

    public HomeNewHotRecommandView(Context context) {
        this(context, null);
    }

    public HomeNewHotRecommandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewHotRecommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_hot_recommand, this, true);
        ButterKnife.bind(root);

        // initViews runs before the height is adjusted; both steps only need the bound views.
        initViews();

        screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance());
        screenHeight = ArmsUtils.getScreenHeidth(BaseApplication.getInstance());
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rl_recycler.getLayoutParams();
        // Height is 26dp plus a third of the screen width minus 65dp, using integer division. For
        // example, at density 3 on a 1080px screen: 78 + (1080 - 195) / 3 = 78 + 295 = 373px.
        layoutParams.height = AppUtils.dp2px(mContext, 26) + (screenWidth - AppUtils.dp2px(mContext, 65)) / 3;
        rl_recycler.setLayoutParams(layoutParams);
    }

    private void initViews() {
        layoutManager = new PagerGridLayoutManager(1, 3, PagerGridLayoutManager.HORIZONTAL);
        rl_recycler.setLayoutManager(layoutManager);
        // Registering this view as page listener is what drives onPageSelect and so the dot
        // highlighting.
        layoutManager.setPageListener(this);// 设置页面变换监听器
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes a fling stop on a whole page, not part way between pages.
        pageSnapHelper.attachToRecyclerView(rl_recycler);
        rl_recycler.setAdapter(adapter = new HomeNewHotRecommandAdapter());
        // Called with the adapter just created, so the dots match whatever items the new adapter
        // holds at that moment.
        setData();
    }

    /**
     * Dots come from the adapter's item count, not from the layout manager's page count, so this
     * must be called again after the adapter's data changes.
     */
    public void setData() {
        //小圆点构建
        int pageCount = adapter.getData().size();
        double d = (double) pageCount * 1.0 / (double) mPageSize;
        // Rounded up so a partly filled last page gets its own dot: 13 items give 13 / 3 = 4.33,
        // so 5 dots; 0 items give no dots.
        int totalPage = (int) Math.ceil(d);
        ivPoints = new ImageView[totalPage];
        // Clearing first keeps repeated calls from piling up extra dots.
        ll_points.removeAllViews();
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(mContext);

            // The first dot starts out selected: wider (15dp) and yellow, while the others are 8dp
            // and gray, all 3dp tall.
            if (i == 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 15), AppUtils.dp2px(mContext, 3));
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow2);
            } else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AppUtils.dp2px(mContext, 8), AppUtils.dp2px(mContext, 3));
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray3);
            }
            ivPoints[i] = imageView;
            // Copied into LinearLayout params so the 2dp side margins can be set;
            // setImageBackground later casts to this type.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageView.getLayoutParams());
            params.leftMargin = AppUtils.dp2px(mContext, 2);
            params.rightMargin = AppUtils.dp2px(mContext, 2);
            ll_points.addView(imageView, params);
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {//计算页数的监听
    }

    @Override
    public void onPageSelect(int pageIndex) {//页面选中的监听
        setImageBackground(pageIndex);
    }

    /**
     * Highlights the dot at selectItems and resets all the others. An index outside the array
     * leaves every dot gray, and with no dots it returns at once.
     */
    private void setImageBackground(int selectItems) {
        if (ivPoints == null || ivPoints.length == 0) {
            return;
        }
        for (int i = 0; i < ivPoints.length; i++) {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) ivPoints[i].getLayoutParams();
            if (i == selectItems) {
                layoutParams.width = AppUtils.dp2px(mContext, 15);
                layoutParams.height = AppUtils.dp2px(mContext, 3);
                ivPoints[i].setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_yellow2);
            } else {
                layoutParams.width = AppUtils.dp2px(mContext, 8);
                layoutParams.height = AppUtils.dp2px(mContext, 3);
                ivPoints[i].setBackgroundResource(com.gartarel.zhidingbao.R.drawable.page_dot_gray3);
            }
            // Setting the params again makes the dot lay itself out at its new width.
            ivPoints[i].setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns thirteen entries, which at three per page would fill five pages.
     */
    private List<String> getTestDatas() {
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        return strings;
    }

}
