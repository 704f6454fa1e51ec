/*
 * Shows the hot-item tabs as a five-column grid and keeps track of which tab is selected. A tap
 * marks that tab as checked in the adapter, then tells the optional listener which position was
 * chosen. setData makes sure at least one item is checked before handing the list to the adapter.
 * setTabChecked moves the selection from outside without calling the listener.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.listener.IOnHomeExlotionFloatListener;
import com.gartarel.zhidingbao.mvp.model.entity.ExplosionEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntryV1;
import com.gartarel.zhidingbao.mvp.ui.adapter.ExplosionTitleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-爆款自定义tab
 */
public class HomeExplotionFloatView extends LinearLayout {
    /**
     * Filled by the binding class during the constructor's ButterKnife.bind call.
     */
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;
    private Context mContext;
    private ExplosionTitleAdapter titleAdapter;
    /**
     * May stay null; taps still update the checked tab, but nobody is told.
     */
    private IOnHomeExlotionFloatListener iOnHomeExlotionFloatListener;

    public HomeExplotionFloatView(Context context) {
        this(context, null);
    }

    public HomeExplotionFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeExplotionFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(com.gartarel.zhidingbao.R.layout.layout_home_explotion_float, this, true);
        ButterKnife.bind(root);
        initViews();
    }

    private void initViews() {
        // Five columns fit the five tabs in one row; a sixth item would start a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        rl_recycler.setLayoutManager(layoutManager);
        rl_recycler.setAdapter(titleAdapter = new ExplosionTitleAdapter());
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checked state is updated before the listener runs, so the listener already
                // sees the new tab as selected.
                titleAdapter.setCheckedItem(position);
                if (iOnHomeExlotionFloatListener != null) {
                    iOnHomeExlotionFloatListener.onExlotionTabChange(position);
                }
            }
        });
    }

    /**
     * The list passed in is changed in place: if none is checked, item 0 becomes checked. For
     * example, three items all false leave with item 0 true. A null list throws at datas.size().
     */
    public void setData(List<HomePageEntryV1.ExlotionItem> datas) {
        checkData(datas); //确保至少选中一项
        titleAdapter.setNewData(datas);
    }

    /**
     * 本地測試數據
     */
    private List<ExplosionEntry> testDatas() {
        List<ExplosionEntry> strings = new ArrayList<>();
        strings.add(new ExplosionEntry("爆款", "进店必买", true));
        strings.add(new ExplosionEntry("全球购", "进口商品", false));
        strings.add(new ExplosionEntry("女神馆", "美妆试穿", false));
        strings.add(new ExplosionEntry("养生馆", "养喝补壮", false));
        strings.add(new ExplosionEntry("品牌馆", "应有尽有", false));
        return strings;
    }

    /**
     * Changes the highlight only and does not call the listener, so code reacting to a tab change
     * elsewhere can call this without setting off another tab change.
     */
    public void setTabChecked(int position) {
        titleAdapter.setCheckedItem(position);
    }

    public void setiOnHomeExlotionFloatListener(IOnHomeExlotionFloatListener iOnHomeExlotionFloatListener) {
        this.iOnHomeExlotionFloatListener = iOnHomeExlotionFloatListener;
    }

    /**
     * Stops at the first checked item it finds; it never clears extra checked items, so more than
     * one can stay checked. An empty list is left as it is.
     */
    private void checkData(List<HomePageEntryV1.ExlotionItem> datas) {
        boolean isCheck = false;
        for (int i = 0; i < datas.size(); i++) {
            HomePageEntryV1.ExlotionItem exlotionItem = datas.get(i);
            if (exlotionItem.isChecked) {
                isCheck = true;
                break;
            }
        }
        if (!isCheck && !datas.isEmpty()) {
            datas.get(0).isChecked = true;
        }
    }
}
