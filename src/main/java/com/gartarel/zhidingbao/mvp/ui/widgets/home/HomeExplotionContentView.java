/*
 * Builds the home screen's hot-item content area: a pager inflated from a layout, whose page count
 * comes from a fixed list of five tab entries. The three constructors chain into one that inflates
 * the layout, binds the pager and then configures it in initViews. The class also reports the
 * pager to the consecutive-scroll container through the IConsecutiveScroller methods, so the outer
 * layout can pass scrolling on to it. The pager's adapter reads mDataList, so that list has to be
 * set before the adapter is used.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.ExplosionEntry;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.donkingliang.consecutivescroller.IConsecutiveScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-爆款内容页
 */
public class HomeExplotionContentView extends LinearLayout implements IConsecutiveScroller {
    /**
     * Kept so initViews can reach the activity's fragment manager.
     */
    private Context mContext;
    @BindView(R.id.view_pager)
    ConsecutiveViewPager mViewPager;

    /**
     * Backs the adapter's page count; the five fixed entries give five pages.
     */
    private List<ExplosionEntry> mDataList;
    private NewsAdapter newsAdapter;

    public HomeExplotionContentView(Context context) {
        this(context,null);
    }

    public HomeExplotionContentView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this view, so root is this view
     * itself and binding it fills mViewPager before initViews runs.
     */
    public HomeExplotionContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_explotion_content, this, true);
        ButterKnife.bind(root);
        initViews();
    }

    /**
     * The context is cast to FragmentActivity, so building this view from any other kind of
     * context throws ClassCastException.
     */
    private void initViews(){
        // The list is filled before the adapter is created and attached, so the first getCount
        // call already sees five items.
        mDataList = testDatas();
        newsAdapter = new NewsAdapter(((FragmentActivity) mContext).getSupportFragmentManager());
        mViewPager.setAdapter(newsAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns five entries, each with a name and a slogan; only the first is marked true.
     */
    private List<ExplosionEntry> testDatas(){
        List<ExplosionEntry> strings = new ArrayList<>();
        strings.add(new ExplosionEntry("爆款","进店必买",true));
        strings.add(new ExplosionEntry("全球购","进口商品",false));
        strings.add(new ExplosionEntry("女神馆","美妆试穿",false));
        strings.add(new ExplosionEntry("养生馆","养喝补壮",false));
        strings.add(new ExplosionEntry("品牌馆","应有尽有",false));
        return strings;
    }

    /**
     * The consecutive-scroll container asks for this view to find which child actually scrolls;
     * the pager is the one that does.
     */
    @Override
    public View getCurrentScrollerView() {
        return mViewPager;
    }

    @Override
    public List<View> getScrolledViews() {
        List<View> contents = new ArrayList<>();
        contents.add(mViewPager);
        return contents;
    }

    private class NewsAdapter extends FragmentStatePagerAdapter {
        public NewsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return mDataList == null ? 0 :mDataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
