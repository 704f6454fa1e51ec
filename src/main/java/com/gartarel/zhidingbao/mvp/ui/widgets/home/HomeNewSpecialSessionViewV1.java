/*
 * Shows the home page's activity cards as a vertical list, built from a flat list of activity
 * items grouped by each item's segment3 letter. The constructors inflate the layout into this view
 * and bind rl_recycler. initViews then sets up the list, its spacing and the tap route. setData
 * turns the items into SpecialSessionEntry groups and hands them to the adapter. The isAdd flag on
 * each ActItem is shared between loop iterations and marks items already taken into an earlier
 * group.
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

public class HomeNewSpecialSessionViewV1 extends LinearLayout {


    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private Context mContext;
    private SpecialSessionAdapter adapter;


    public HomeNewSpecialSessionViewV1(Context context) {
        this(context, null);
    }


    public HomeNewSpecialSessionViewV1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here with null attributes and style 0, so
     * setup happens only in this constructor.
     */
    public HomeNewSpecialSessionViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this view itself, so binding root fills this
        // instance's @BindView fields; initViews must run after the bind or rl_recycler is still
        // null.
        View root = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_yxzc_v1, this, true);
        ButterKnife.bind(root);

        initViews();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(linearLayoutManager);
        adapter = new SpecialSessionAdapter(null);
        rl_recycler.setAdapter(adapter);
        // Every row gets 15dp side margins, and all rows but the first get an 8dp gap above, so
        // the list starts with no leading gap.
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos != 0) {
                    outRect.top = AppUtils.dp2px(mContext, 8);
                }
                outRect.left = AppUtils.dp2px(mContext, 15);
                outRect.right = AppUtils.dp2px(mContext, 15);
            }
        });
        adapter.setiOnSpecialSeasonListener(new SpecialSessionAdapter.IOnSpecialSeasonListener() {
            @Override
            public void onClickAct(HomePageEntry.ActItem actItem) {
                // Opens the activity's goods list, passing the tapped item's id, name, uid and
                // icon.
                ARouter.getInstance()
                        .build("/app/ACTIVITY_URL_MALL_GOOD_SEARCH_LIST")
                        .withString("act_id", actItem.act_id)
                        .withString("act_remark", actItem.act_name)
                        .withString("act_remark", actItem.act_name)
                        .withString("act_uid", actItem.act_uid)
                        .withString("headImageUrl", actItem.act_icon)
                        .navigation(mContext);
            }
        });
    }

    /**
     * Needs a non-null entry; a null or empty item_act_list leaves the adapter showing its
     * previous data.
     */
    public void setData(HomePageEntry homePageEntry) {
        List<HomePageEntry.ActItem> item_act_list = homePageEntry.item_act_list;
        if (item_act_list != null && item_act_list.size() > 0) {
            List<SpecialSessionEntry> list = new ArrayList<>();
            // The reset matters because the same ActItem objects may come back on a later call;
            // without it, items grouped last time would be skipped and would drop out of the list.
            for (HomePageEntry.ActItem item : item_act_list) {
                item.isAdd = false;
            }
            for (int i = 0; i < item_act_list.size(); i++) {
                HomePageEntry.ActItem actItem = item_act_list.get(i);
                // Items already pulled into an earlier group are skipped, so each item lands in at
                // most one entry. For example, segments A,B,C,C,C,B give three entries: {A} type
                // 1, {B,C,C} type 3 and {C,B} type 4.
                if (!actItem.isAdd) {
                    SpecialSessionEntry specialSessionEntry = new SpecialSessionEntry();
                    // The entry joins the list before its type and items are set; the steps below
                    // fill in this same object.
                    list.add(specialSessionEntry);
                    //如果标点是A
                    if ("A".equalsIgnoreCase(actItem.segment3)) {
                        specialSessionEntry.setItemType(1);
                        specialSessionEntry.actItems.add(actItem);
                        actItem.isAdd = true;
                    } else if ("B".equalsIgnoreCase(actItem.segment3)) {
                        specialSessionEntry.actItems.add(actItem);
                        actItem.isAdd = true;
                        // A B that is the last item forms a one-item type 2 entry; the check also
                        // keeps i + 1 inside the list.
                        if (i == item_act_list.size() - 1) {
                            specialSessionEntry.setItemType(2);
                            continue;
                        }
                        HomePageEntry.ActItem nextOne = item_act_list.get(i + 1);
                        // A following A is not absorbed; it gets its own entry on the next
                        // iteration.
                        if ("A".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（一个B的状态）
                            specialSessionEntry.setItemType(2);
                            continue;
                        } else if ("B".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（两个B的状态）
                            nextOne.isAdd = true;
                            specialSessionEntry.actItems.add(nextOne);
                            specialSessionEntry.setItemType(2);
                        } else if ("C".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（一个B一个C的状态）
                            nextOne.isAdd = true;
                            specialSessionEntry.actItems.add(nextOne);
                            specialSessionEntry.setItemType(3);
                            //再判断是否是1个B两个C的状态
                            if (i + 2 <= item_act_list.size() - 1) {
                                HomePageEntry.ActItem nextTwo = item_act_list.get(i + 2);
                                if ("C".equalsIgnoreCase(nextTwo.segment3)) {
                                    //设置为（1个B2个C的状态）
                                    nextTwo.isAdd = true;
                                    specialSessionEntry.actItems.add(nextTwo);
                                    specialSessionEntry.setItemType(3);
                                }
                            }
                        }
                    } else if ("C".equalsIgnoreCase(actItem.segment3)) {
                        specialSessionEntry.actItems.add(actItem);
                        actItem.isAdd = true;
                        // A C that is the last item forms a one-item type 6 entry.
                        if (i == item_act_list.size() - 1) {
                            specialSessionEntry.setItemType(6);
                            continue;
                        }
                        HomePageEntry.ActItem nextOne = item_act_list.get(i + 1);
                        if ("A".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（1个C1个A）
                            specialSessionEntry.setItemType(6);
                        } else if ("B".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（1个C1个B）
                            nextOne.isAdd = true;
                            specialSessionEntry.actItems.add(nextOne);
                            specialSessionEntry.setItemType(4);
                        } else if ("C".equalsIgnoreCase(nextOne.segment3)) {
                            //设置为（两个C的状态）
                            nextOne.isAdd = true;
                            specialSessionEntry.actItems.add(nextOne);
                            //再判断是否是1个B两个C或者3个C的状态
                            if (i + 2 <= item_act_list.size() - 1) {
                                HomePageEntry.ActItem nextTwo = item_act_list.get(i + 2);
                                if ("B".equalsIgnoreCase(nextTwo.segment3)) {
                                    //设置为（1个B2个C的状态）
                                    nextTwo.isAdd = true;
                                    specialSessionEntry.actItems.add(nextTwo);
                                    specialSessionEntry.setItemType(4);
                                } else if ("C".equalsIgnoreCase(nextTwo.segment3)) {
                                    //设置为（3个C的状态）
                                    nextTwo.isAdd = true;
                                    specialSessionEntry.actItems.add(nextTwo);
                                    specialSessionEntry.setItemType(5);
                                    // A fourth C joins the group, but the type stays 5.
                                    if (i + 3 <= item_act_list.size() - 1) {
                                        HomePageEntry.ActItem nextThree = item_act_list.get(i + 3);
                                        if ("C".equalsIgnoreCase(nextThree.segment3)) {
                                            //设置为（4个C的状态）
                                            nextThree.isAdd = true;
                                            specialSessionEntry.actItems.add(nextThree);
                                        }
                                    }
                                } else {
                                    //设置为两个C的状态
                                    specialSessionEntry.setItemType(4);
                                }
                            } else {
                                //设置为两个C的状态
                                specialSessionEntry.setItemType(4);
                            }

                        }
                    }
                }
            }
            // Replaces the adapter's whole data set with the new groups.
            adapter.setNewData(list);
        }
    }

}
