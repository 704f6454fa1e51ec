/*
 * Builds the mall home header from a layout holding a search bar, a marketing-session list and a
 * brand section. setData passes one HomePageEntry to all three children and hides the session list
 * when the page has no act items.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;

public class MallHomeHeaderView extends LinearLayout{

    //搜索
    @BindView(R.id.hsv_search)
    HomeSearchView hsv_search;
    //营销专场
    @BindView(R.id.hsv_special_session_view)
    HomeSpecialSessionView hsv_special_session_view;

    //品牌直供
    @BindView(R.id.hbr_brand_view)
    HomeBrandRecommandView hbr_brand_view;

    private Context mContext;

    public MallHomeHeaderView(Context context) {
        this(context,null);
    }

    public MallHomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MallHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = layoutInflater.inflate(R.layout.layout_home_header, this, true);
        // inflate attaches to this view and returns it, so the three child fields are bound on
        // this object.
        ButterKnife.bind(viewGroup);
        initViews();
    }

    private void initViews(){

    }

    /**
     * pageEntry must not be null, because its item_act_list is read directly below.
     */
    public void setData(HomePageEntry pageEntry){
        //搜索
        hsv_search.setData(pageEntry);
        //营销专场
        hsv_special_session_view.setData(pageEntry);

        // The session view returns early on an empty list without clearing old rows. Hiding it
        // here keeps stale or empty content from showing.
        if(pageEntry.item_act_list == null || pageEntry.item_act_list.size() == 0){
            hsv_special_session_view.setVisibility(GONE);
        }else{
            hsv_special_session_view.setVisibility(VISIBLE);
        }
        //品牌直供
        hbr_brand_view.setData(pageEntry);
    }
}
