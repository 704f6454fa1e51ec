/*
 * Full-screen filter panel for a goods list, shown as a drop-down PopupWindow below an anchor
 * view. The constructor inflates the panel and wires the cancel, clear and confirm buttons.
 * initFilterType then chooses which sections the SearchGoodFilterAdapter shows, and the
 * set*Entries methods feed it option lists. setCheckedBrand and setCheckedCategory store a number
 * to pre-tick, which setBrandEntries or setCategoryEntries use once, so they must be called before
 * those lists arrive. On confirm the checked values are read back from the adapter and passed to
 * IOnSearchFilterListener.onFilterCondition, after which the panel closes and onDismiss fires.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.GFBrandEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFManufacturerEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFPropertyEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFSeriesEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GFVolumeEntry;
import com.gartarel.zhidingbao.mvp.model.entity.GoodSearchCategoryEntry;
import com.gartarel.zhidingbao.mvp.model.entity.HomePageEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.SearchGoodFilterAdapter;
import com.gartarel.zhidingbao.mvp.ui.utils.DeviceUtils;
import com.norvezo.moduleresource.statubar.StatusBarUtil;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodFilterPopView extends PopupWindow implements View.OnClickListener {
    private CheckBox cb_checked_show_last_month;
    private RecyclerView rl_recycler;
    private SearchGoodFilterAdapter adapter;

    private float mAlpha = 1f;
    public int filterType = 1;// 1搜索 2常购
    private Context mContext;
    private View mPopView;
    private LinearLayout ll_container;

    public SearchGoodFilterPopView(Context context) {
        this(context, null);
    }

    public SearchGoodFilterPopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchGoodFilterPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mPopView = mLayoutInflater.inflate(R.layout.pop_search_good_filter, null);
        initViews();

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        int deviceWidth = dm.widthPixels;
        // Screen height in pixels, kept so show() can size the panel to the space below its
        // anchor.
        height = dm.heightPixels;

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT is only the starting size; show() replaces the height before the panel is
        // displayed.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style4);
        // Fully transparent, so the inflated layout supplies everything that is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    public void initViews() {
        TextView tv_cancel = mPopView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        TextView tv_clear = mPopView.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(this);
        TextView tv_confirm = mPopView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        cb_checked_show_last_month = mPopView.findViewById(R.id.cb_checked_show_last_month);
        // The list id comes from the com.gartarel.liduoquan R class, not from the R class imported
        // at the top.
        rl_recycler = mPopView.findViewById(com.gartarel.liduoquan.R.id.rl_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        // Created empty; section rows arrive later through initFilterType, setCheckedBrand or
        // setCheckedCategory.
        adapter = new SearchGoodFilterAdapter(null);
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 15 dp above it; only the row at layout position 4 also gets 15 dp
                // below it.
                int position = parent.getChildLayoutPosition(view);
                outRect.top = AppUtils.dp2px(mContext, 15);
                if (position == 4) {
                    outRect.bottom = AppUtils.dp2px(mContext, 15);
                }
            }
        });
    }

    /**
     * Values other than 1 and 2 store the type but leave the adapter's sections unchanged. Calling
     * this after setCheckedBrand or setCheckedCategory replaces the reduced section list they set.
     */
    public void initFilterType(int filterType) {
        this.filterType = filterType;
        switch (this.filterType) {
            case 1:
                {
                    adapter.setNewData(categoryEntries(0));
                    adapter.setPropertyEntries(localProperties());
                    break;
                }
            case 2:
                {
                    // Hidden in mode 2, but onClick still reads its checked state into bought_days
                    // on confirm.
                    cb_checked_show_last_month.setVisibility(View.GONE);
                    adapter.setNewData(categoryEntriesForUsuallyOrder());
                    break;
                }
        }

    }

    /**
     * Brand number to pre-tick in the next list passed to setBrandEntries; it is cleared after
     * that one use.
     */
    private String checkBrandNum;

    public void setBrandEntries(List<GFBrandEntry> brandEntries) {
        // Matching starts at index 1, so the first entry is never pre-ticked, and null lists or
        // lists of size 0 or 1 pass through untouched. Example: with checkBrandNum "b7", every
        // later entry whose brand_num is "b7" or "B7" gets ticked.
        if (!TextUtils.isEmpty(checkBrandNum) && brandEntries != null && brandEntries.size() > 1) {
            for (int i = 1; i < brandEntries.size(); i++) {
                if (brandEntries.get(i).brand_num.equalsIgnoreCase(checkBrandNum)) {
                    brandEntries.get(i).isChecked = true;
                }
            }
        }
        // Reset even when nothing matched, so a later list is not pre-ticked again.
        checkBrandNum = "";
        adapter.setBrandEntries(brandEntries);
    }

    public void setManufacturerEntries(List<GFManufacturerEntry> manufacturerEntries) {
        adapter.setManufacturerEntries(manufacturerEntries);
    }

    public void setSeriesEntries(List<GFSeriesEntry> seriesEntries) {
        adapter.setSeriesEntries(seriesEntries);
    }

    public void setVolumeEntries(List<GFVolumeEntry> volumeEntries) {
        adapter.setVolumeEntries(volumeEntries);
    }

    /**
     * Category number to pre-tick in the next setCategoryEntries call; like checkBrandNum, it is
     * used once and then cleared.
     */
    private String checkCategoryNum;

    public void setCategoryEntries(List<HomePageEntry.CategoryItem> categoryEntries) {

        // Same rule as for brands: index 0 is skipped and the comparison ignores case.
        if (!TextUtils.isEmpty(checkCategoryNum) && categoryEntries != null && categoryEntries.size() > 1) {
            for (int i = 1; i < categoryEntries.size(); i++) {
                if (categoryEntries.get(i).category_num.equalsIgnoreCase(checkCategoryNum)) {
                    categoryEntries.get(i).isChecked = true;
                }
            }
        }
        checkCategoryNum = "";

        adapter.setCategoryEntries(categoryEntries);
    }

    private int height;

    /**
     * Sizes the panel to the screen height minus the anchor's bottom edge on screen. For example,
     * a 2000 px screen with an anchor whose top is at 400 px and whose height is 100 px gives 1500
     * px. On API 24 and above, the overload below recomputes the height anyway.
     */
    public void show(View viewById) {
        int[] location = new int[2];
        viewById.getLocationOnScreen(location);
        setHeight(height - location[1] - viewById.getHeight());
        showAsDropDown(this, viewById, 0, 0);
    }

    /**
     * On API 24+ the height becomes the display height minus the anchor's visible bottom, with the
     * status bar height added on screens with a notch. This path casts the context to Activity, so
     * the panel must be built with an Activity there. Older versions keep the height set by
     * show().
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (DeviceUtils.hasNotchInScreen((Activity) mContext)){
                popupWindow.setHeight(StatusBarUtil.getStatusBarHeight() + height);
            }else {
                popupWindow.setHeight(height);
            }
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }


    /**
     * A non-empty brand narrows the sections to the single CATE_PINLEI section; the number itself
     * is applied later by setBrandEntries.
     */
    public void setCheckedBrand(String brand_num) {
        this.checkBrandNum = brand_num;
        if (!TextUtils.isEmpty(checkBrandNum)) {
            adapter.setNewData(categoryEntries(2));
        }
    }

    /**
     * Mirror of setCheckedBrand: a non-empty category leaves only the CATE_PINPAI section.
     */
    public void setCheckedCategory(String cate_num) {
        this.checkCategoryNum = cate_num;
        if (!TextUtils.isEmpty(checkCategoryNum)) {
            adapter.setNewData(categoryEntries(1));
        }
    }

    /**
     * Changes the alpha of the whole host window; it does nothing when the context is not an
     * Activity.
     */
    private void setWindowBackgroundAlpha(float alpha) {
        if (mContext == null) {
            return;
        }
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = alpha;
            window.setAttributes(layoutParams);
        }

    }

    /**
     * Every call through this method, including those from cancel and confirm, notifies onDismiss
     * after the window closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (iOnSearchFilterListener != null) {
            iOnSearchFilterListener.onDismiss();
        }
    }

    /**
     * Fades the host window from fully opaque to mAlpha over 360 ms; with mAlpha at 1 or above it
     * returns at once.
     */
    private void showBackgroundAnimator() {
        if (mAlpha >= 1f) return;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, mAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setWindowBackgroundAlpha(alpha);
            }
        });
        animator.setDuration(360);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                SearchGoodFilterPopView.this.dismiss();
                break;
            }
            case R.id.tv_clear: {
                // Only unticks the adapter's selections; the last-month checkbox keeps its state.
                adapter.clearAllUncheck();
                break;
            }
            case R.id.tv_confirm: {
                // bought_days stays empty unless the checkbox is ticked, in which case it becomes
                // "90".
                String bought_days = "";
                if (cb_checked_show_last_month.isChecked()) {
                    bought_days = "90";
                }

                String item_property_num = adapter.getCheckedProperty();
                String brand_num = adapter.getCheckedBrand();
                String manufacturer_num = adapter.getCheckedManufacturer();
                String series_num = adapter.getCheckedSeries();
                String volume_num = adapter.getCheckedVolume();
                String category_num = adapter.getCheckedCategory();
                // Callback order on confirm: onFilterCondition first, then onDismiss through
                // dismiss().
                if (iOnSearchFilterListener != null) {
                    iOnSearchFilterListener.onFilterCondition(bought_days, item_property_num, brand_num, manufacturer_num, series_num, volume_num, category_num);
                }
                dismiss();
            }
        }
    }

    /**
     * Builds the section list for a mode: 0 gives CATE_PINPAI then CATE_PINLEI, 1 gives only
     * CATE_PINPAI, 2 gives only CATE_PINLEI, and any other value gives an empty list. This
     * parameter is separate from the filterType field.
     */
    private List<GoodSearchCategoryEntry> categoryEntries(int filterType) {
        List<GoodSearchCategoryEntry> datas = new ArrayList<>();
        switch (filterType) {
            case 0: {
                datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_PINPAI));
                datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_PINLEI));
                break;
            }
            case 1: {
                datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_PINPAI));
                break;
            }
            case 2: {
                datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_PINLEI));
                break;
            }
        }

        return datas;
    }

    /**
     * Sections used in mode 2: CATE_CHANGJIA followed by CATE_PINPAI.
     */
    private List<GoodSearchCategoryEntry> categoryEntriesForUsuallyOrder() {
        List<GoodSearchCategoryEntry> datas = new ArrayList<>();
        datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_CHANGJIA));
        datas.add(new GoodSearchCategoryEntry(GoodSearchCategoryEntry.CATE_PINPAI));
        return datas;
    }

    /**
     * Fixed set of seven property options, each a code plus a display label, in the order listed.
     */
    private List<GFPropertyEntry> localProperties() {
        List<GFPropertyEntry> properties = new ArrayList<>();
        properties.add(new GFPropertyEntry("Y", "正常"));
        properties.add(new GFPropertyEntry("N", "促销装"));
        properties.add(new GFPropertyEntry("GOLDEN", "黄金商品"));
        properties.add(new GFPropertyEntry("PM", "促销商品"));
        properties.add(new GFPropertyEntry("SPEC", "特价商品"));
        properties.add(new GFPropertyEntry("NEW", "新品"));
        properties.add(new GFPropertyEntry("FAVORITE", "关注商品"));

        return properties;
    }


    /**
     * Receives confirm and dismiss events; while it is null, both are skipped.
     */
    public SearchGoodFilterPopView.IOnSearchFilterListener iOnSearchFilterListener;

    public interface IOnSearchFilterListener {
        void onDismiss();

        void onFilterCondition(String bought_days, String item_property_num, String brand_num, String manufacturer_num, String series_num, String volume_num, String category_num);
    }

    public void setiOnSearchFilterListener(SearchGoodFilterPopView.IOnSearchFilterListener iOnSearchFilterListener) {
        this.iOnSearchFilterListener = iOnSearchFilterListener;
    }
}
