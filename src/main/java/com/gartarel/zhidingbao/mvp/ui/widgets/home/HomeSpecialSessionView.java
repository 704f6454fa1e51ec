/*
 * Shows the home page's marketing-session list. The constructor inflates a layout with a
 * RecyclerView and binds it. It then sets up a vertical layout, row spacing and a click handler
 * that opens a route with the clicked act's fields. setData groups the page's act items by their
 * segment3 letter into typed SpecialSessionEntry rows for the adapter. Grouping sets isAdd on each
 * ActItem it consumes, so the loop skips items an earlier row already took; these flags are
 * written onto the passed-in entries.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.model.entity.SpecialSessionEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.SpecialSessionAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSpecialSessionView extends LinearLayout {

    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private SpecialSessionAdapter adapter;
    private Context mContext;

    public HomeSpecialSessionView(Context context) {
        this(context,null);
    }

    public HomeSpecialSessionView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeSpecialSessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = layoutInflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_yxzc, this, true);
        // Because inflate attaches to this view and returns it, binding fills rl_recycler on this
        // object; it has to run before initViews, which uses rl_recycler.
        ButterKnife.bind(viewGroup);
        initViews();
    }

    private void initViews(){
        rl_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SpecialSessionAdapter(null);
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets no top gap; every other row sits 8dp below the previous one,
                // and all rows get 15dp left and right margins.
                int position = parent.getChildAdapterPosition(view);
                if(position != 0){
                    outRect.top = AppUtils.dp2px(mContext,8);
                }
                outRect.left = AppUtils.dp2px(mContext,15);
                outRect.right = AppUtils.dp2px(mContext,15);
            }
        });
        adapter.setiOnSpecialSeasonListener(new SpecialSessionAdapter.IOnSpecialSeasonListener() {
            @Override
            public void onClickAct(HomePageEntry.ActItem actItem) {
                // Passes act_id, act_uid, the act name as act_remark and the icon URL as
                // headImageUrl to the search-list route, started from this view's context.
                ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST").withString("act_id",actItem.act_id).withString("act_remark",actItem.act_name).withString("act_uid",actItem.act_uid).withString("headImageUrl",actItem.act_icon).navigation(mContext);
            }
        });
    }

    public void setData(HomePageEntry pageEntry){
        List<HomePageEntry.ActItem> item_act_list = pageEntry.item_act_list;
        // With no items the method returns before touching the adapter, so whatever it showed
        // before stays.
        if(item_act_list == null || item_act_list.size() <= 0){
            return;
        }
        List<SpecialSessionEntry> mDatas = new ArrayList<>();
        // Example: segments A, B, C, C, C give three rows. A is type 1. At i=1, B sees C then C,
        // so it takes items 1 to 3 as type 3. Items 2 and 3 are then skipped, and item 4, the last
        // C, is type 6.
        for (int i = 0; i < item_act_list.size(); i++) {
            HomePageEntry.ActItem actItem = item_act_list.get(i);
            // Skips items already folded into an earlier row by the look-ahead below.
            if(actItem.isAdd){
                continue;
            }
            SpecialSessionEntry special = new SpecialSessionEntry();
            // The entry is added before its type is set. An item whose segment3 is none of A, B or
            // C still yields an entry with no items and no type set here.
            mDatas.add(special);
            if("A".equalsIgnoreCase(actItem.segment3)){
                special.setItemType(1);
                special.actItems.add(actItem);
                actItem.isAdd = true;
            }else if("B".equalsIgnoreCase(actItem.segment3)){
                special.actItems.add(actItem);
                actItem.isAdd = true;
                // For B, a last-in-list B or a B before A is type 2 alone. B then B is type 2
                // holding both. B then C is type 3, and it also takes the next item if that one is
                // a C too.
                if(i == item_act_list.size() - 1){
                    special.setItemType(2);
                }else{
                    HomePageEntry.ActItem actItemT = item_act_list.get(i+1);
                    if("A".equalsIgnoreCase(actItemT.segment3)){
                        special.setItemType(2);
                    }else if("B".equalsIgnoreCase(actItemT.segment3)){
                        actItemT.isAdd = true;
                        special.actItems.add(actItemT);
                        special.setItemType(2);
                    }else if("C".equalsIgnoreCase(actItemT.segment3)){
                        actItemT.isAdd = true;
                        special.actItems.add(actItemT);
                        special.setItemType(3);
                        //再判断一个
                        if(i + 2 <= item_act_list.size() - 1){
                            HomePageEntry.ActItem actItemT2 = item_act_list.get(i+2);
                            if("C".equalsIgnoreCase(actItemT2.segment3)){
                                actItemT2.isAdd = true;
                                special.actItems.add(actItemT2);
                                special.setItemType(3);
                            }
                        }
                    }
                }
            }else if("C".equalsIgnoreCase(actItem.segment3)){
                special.actItems.add(actItem);
                actItem.isAdd = true;
                // For C, a last-in-list C or a C before A is type 6 alone, and C then B is type 4.
                // C then C is type 4 unless a third item follows. A third B still gives type 4,
                // with three items. A third C gives type 5 and also pulls in a fourth C. Anything
                // else leaves type 4 with two items.
                if(i == item_act_list.size() - 1){
                    special.setItemType(6);
                }else{
                    HomePageEntry.ActItem actItemT = item_act_list.get(i+1);
                    if("A".equalsIgnoreCase(actItemT.segment3)){
                        special.setItemType(6);
                    }else if("B".equalsIgnoreCase(actItemT.segment3)){//特殊处理
                        actItemT.isAdd = true;
                        special.actItems.add(actItemT);
                        special.setItemType(4);
                    }else if("C".equalsIgnoreCase(actItemT.segment3)){
                        actItemT.isAdd = true;
                        special.actItems.add(actItemT);
                        if(i + 2 <= item_act_list.size() - 1){
                            HomePageEntry.ActItem actItemT2 = item_act_list.get(i+2);
                            if("B".equalsIgnoreCase(actItemT2.segment3)){
                                actItemT2.isAdd = true;
                                special.actItems.add(actItemT2);
                                special.setItemType(4);
                            }else if("C".equalsIgnoreCase(actItemT2.segment3)){
                                actItemT2.isAdd = true;
                                special.actItems.add(actItemT2);
                                special.setItemType(5);
                                //在看第4个是否是C
                                if(i + 3 <= item_act_list.size() - 1){
                                    HomePageEntry.ActItem actItemT3 = item_act_list.get(i+3);
                                    if("C".equalsIgnoreCase(actItemT3.segment3)){
                                        actItemT3.isAdd = true;
                                        special.actItems.add(actItemT3);
                                    }
                                }
                            }else{
                                special.setItemType(4);
                            }
                        }else{
                            special.setItemType(4);
                        }
                    }
                }
            }
        }
        // Replaces the adapter's whole list, so rows from an earlier call are dropped.
        adapter.setNewData(mDatas);
    }
}
