/*
 * Shows a route picker as a popup below an anchor view, listing sale routes in a four-column grid.
 * setData filters the given routes into a reused list that the adapter displays. A tap on a route
 * or on the outer container calls the overridden dismiss, which closes the window and then
 * notifies the listener through onDismiss; a route tap then also reports the chosen route. show
 * sizes the popup from the screen height read at construction so that it fills the space under the
 * anchor.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.sale;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.SaleRouteEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.StoreLinePopAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店线路 PopView
 */
public class DSRChooseStoreLinePopView extends PopupWindow {
    private Context mContext;
    private View mPopView;

    /**
     * Optional; both callback sites check it for null, so the popup works without a listener.
     */
    private IOnChooseStoreLinePopListener iOnChooseStoreLinePopListener;
    private RecyclerView rl_recycler;
    private StoreLinePopAdapter adapter;
    private float mAlpha = 1.0f;
    private LinearLayout ll_container;
    /**
     * Holds the filtered routes; the same list instance is reused across setData calls and handed
     * to the adapter.
     */
    private List<SaleRouteEntry.RouteItem> routes;
    /**
     * Screen height in pixels, read once in the constructor and used by both show methods to size
     * the popup.
     */
    private int height;

    public DSRChooseStoreLinePopView(Context context) {
        this(context, null);
    }

    public DSRChooseStoreLinePopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DSRChooseStoreLinePopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflated with no parent, so the root's layout params are not applied; the popup sets its
        // own size below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_order_dsr_choose_store_line, null);
        // initViews must run before setData can be used, because setData relies on the adapter
        // created there.
        initViews();

        Resources mResources = context.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        height = dm.heightPixels;

        setContentView(mPopView);

        // match parent
        setWidth(-1);
        // show later replaces this height with the space below the anchor.
        setHeight(-1);
        // Focusable lets the popup receive key events such as back.
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style4);
        // A transparent background keeps the popup's look down to its layout while still giving
        // PopupWindow a background drawable.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    public void initViews() {
        rl_recycler = mPopView.findViewById(com.gartarel.liduoquan.R.id.rl_recycler);
        // Four spans, so routes flow four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rl_recycler.setLayoutManager(gridLayoutManager);
        adapter = new StoreLinePopAdapter();
        rl_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Dismissing first means the listener's onDismiss fires before onClickRouteLine
                // for the same tap.
                dismiss();
                if(iOnChooseStoreLinePopListener != null){
                    // i is the adapter position, so the item comes from the filtered list, not
                    // from routesAll.
                    iOnChooseStoreLinePopListener.onClickRouteLine(adapter.getItem(i));
                }
            }
        });

        ll_container = mPopView.findViewById(com.gartarel.liduoquan.R.id.ll_container);
        // A tap on the container closes the popup without choosing a route; onDismiss still fires.
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Keeps only routes whose isLocationSelf is false, in their original order; routesAll must be
     * non-null, and an empty list gives an empty grid. Example: routes A (self), B, C yield B, C.
     */
    public void setData(List<SaleRouteEntry.RouteItem> routesAll){
        // The list is cleared rather than replaced, so the adapter keeps the same instance after
        // the first call.
        if(routes == null){
            routes = new ArrayList<>();
        }else{
            routes.clear();
        }

        for (int i = 0; i < routesAll.size(); i++) {
            if(!routesAll.get(i).isLocationSelf){
                routes.add(routesAll.get(i));
            }
        }

        adapter.setNewData(routes);
    }

    public List<String> testDatas(){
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
        return strings;
    }

    public void setiOnChooseStoreLinePopListener(IOnChooseStoreLinePopListener iOnChooseStoreLinePopListener) {
        this.iOnChooseStoreLinePopListener = iOnChooseStoreLinePopListener;
    }

    /**
     * Height is the screen height minus the anchor's bottom edge on screen. Example: screen 1920,
     * anchor top 200 and anchor height 100 give 1620, so the popup reaches the bottom of the
     * screen.
     */
    public void show(View parent){
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        setHeight(height - location[1] - parent.getHeight());
        showAsDropDown(parent);
    }
    /**
     * Adds statusH to the height the one-argument form would use; with 1920, 200 and 100 as above
     * and statusH 60, the height is 1680.
     */
    public void show(View parent, int statusH){
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        setHeight(height - location[1] - parent.getHeight() + statusH);
        showAsDropDown(parent);
    }

    /**
     * onClickRouteLine reports a chosen route, and onDismiss is called on every call to dismiss,
     * including the one made just before onClickRouteLine.
     */
    public interface IOnChooseStoreLinePopListener{
        void onClickRouteLine(SaleRouteEntry.RouteItem route);
        void onDismiss();
    }

    private void setWindowBackgroundAlpha(float alpha) {
        if (mContext == null) {
            return;
        }

        if (mContext instanceof Activity) {
            Window mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams mParams = mWindow.getAttributes();

            mParams.alpha = alpha;
            mWindow.setAttributes(mParams);

        }
    }


    @Override
    public void dismiss() {
        // super runs first, so the window is already closed when the listener is told.
        super.dismiss();
        if(iOnChooseStoreLinePopListener != null){
            iOnChooseStoreLinePopListener.onDismiss();
        }
    }

    private void showBackgroundAnimator() {
        if (mAlpha >= 1f) {
            return;
        }

        ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, mAlpha);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mAlpha = (float) animation.getAnimatedValue();
                setWindowBackgroundAlpha(mAlpha);
            }
        });
        mAnimator.setDuration(360);
        mAnimator.start();
    }
}
