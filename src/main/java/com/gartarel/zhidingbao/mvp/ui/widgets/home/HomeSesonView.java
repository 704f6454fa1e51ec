/*
 * Shows a list of items in a two-column grid on the home page. The constructors inflate and bind
 * the layout, initViews sets up the grid and its spacing, and setData hands todays_item_list to
 * the adapter.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.SesonAdapter;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.norvezo.moduleresource.utils.AppUtils;

public class HomeSesonView extends LinearLayout {

    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private Context mContext;
    private SesonAdapter adapter;
    private int screenWidth;//屏幕宽
    private int screenHeight;//屏幕高

    public HomeSesonView(Context context) {
        this(context, null);
    }


    public HomeSesonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSesonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this view, so the bind fills this instance's
        // rl_recycler before initViews uses it.
        View root = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_djyx, this, true);
        ButterKnife.bind(root);

        initViews();
        screenWidth = ArmsUtils.getScreenWidth(BaseApplication.getInstance());
        screenHeight = ArmsUtils.getScreenHeidth(BaseApplication.getInstance());
    }

    private void initViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rl_recycler.setLayoutManager(gridLayoutManager);
        adapter = new SesonAdapter();
        rl_recycler.setAdapter(adapter);
        // With nested scrolling off, the grid does not pass its scroll events to a parent through
        // the nested scrolling mechanism.
        rl_recycler.setNestedScrollingEnabled(false);
        rl_recycler.setFocusable(false);
        rl_recycler.setHasFixedSize(true);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell, including those in the first row, gets a 4dp gap above it.
                outRect.top = AppUtils.dp2px(mContext, 4);
            }
        });
    }

    /**
     * A null entry or an empty list leaves the current items in place instead of clearing the
     * grid.
     */
    public void setData(HomePageEntry homePageEntry) {
        if (homePageEntry != null && homePageEntry.todays_item_list != null
                && homePageEntry.todays_item_list.size() > 0) {
            adapter.setNewData(homePageEntry.todays_item_list);
        }
    }

}
