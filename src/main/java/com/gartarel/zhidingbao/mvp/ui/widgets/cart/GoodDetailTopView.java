/*
 * A two-tab header strip (goods and detail) that inflates its layout into itself, binds its child
 * views with ButterKnife and keeps the selected tab in currentIndex. Taps on either tab pass
 * through onClickViews to switchTabToIndex. That method restyles the indicators and title sizes
 * and, only when the tab really changes, tells the registered IOnGoodDetailTopListener the new
 * position. setDetail can hide the detail tab entirely; it changes visibility only and leaves
 * currentIndex as it is.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.zhidingbao.R;

public class GoodDetailTopView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.v_good_indicate)
    View v_good_indicate;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.v_detail_indicate)
    View v_detail_indicate;
    @BindView(R.id.ll_good)
    LinearLayout ll_good;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    /**
     * Optional; while null, tab changes are applied without any callback.
     */
    private IOnGoodDetailTopListener iOnGoodDetailTopListener;

    /**
     * 0 for the goods tab, 1 for the detail tab; switchTabToIndex compares against it to skip a
     * repeated selection.
     */
    private int currentIndex = 0;

    public GoodDetailTopView(Context context) {
        this(context, null);
    }

    public GoodDetailTopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    public GoodDetailTopView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        // inflate with attachToRoot true returns this view as the root, so bind(v) binds this
        // instance through GoodDetailTopView_ViewBinding. The bound fields stay null until then,
        // so initViews must run after the bind.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.layout_mall_good_detail_top, this, true);
        ButterKnife.bind(v);
        initViews();
    }

    public void initViews() {
        // currentIndex already starts at 0, so this call returns at the early check and the views
        // keep their inflated look; changeIndex false would suppress the callback anyway.
        switchTabToIndex(0, false);
    }


    @OnClick({R.id.ll_good, R.id.ll_detail})
    public void onClickViews(View v) {
        int ids = v.getId();
        // Both cases pass changeIndex true, so a user tap on a different tab reaches the listener.
        switch (ids) {
            case R.id.ll_good: {
                switchTabToIndex(0, true);
            }
            break;
            case R.id.ll_detail: {
                switchTabToIndex(1, true);
            }
            break;
        }
    }


    /**
     * false hides the detail tab with GONE, which frees its space, and hides whichever indicator
     * is visible. true shows the tab again and turns the goods indicator on, leaving the detail
     * indicator as it was.
     */
    public void setDetail(boolean isDetail) {
        ll_detail.setVisibility(isDetail ? View.VISIBLE : View.GONE);
        if (v_good_indicate.getVisibility() == View.VISIBLE && !isDetail)
            v_good_indicate.setVisibility(View.GONE);
        else if (isDetail)
            v_good_indicate.setVisibility(View.VISIBLE);

        if (v_detail_indicate.getVisibility() == View.VISIBLE && !isDetail)
            v_detail_indicate.setVisibility(View.GONE);

    }


    /**
     * An index other than 0 or 1 matches neither case and does nothing. Moving from 0 to 1:
     * currentIndex becomes 1, the goods indicator goes INVISIBLE (it still takes its layout space)
     * and the detail indicator VISIBLE. The goods title shrinks to 15 dip and the detail title
     * grows to 17 dip, then onClickTitleIndo(1) fires if allowed. Choosing 1 again returns at once
     * with no callback.
     */
    public void switchTabToIndex(int index, boolean changeIndex) {
        switch (index) {
            case 0: {
                if (currentIndex == index)
                    return;

                currentIndex = index;
                v_good_indicate.setVisibility(View.VISIBLE);
                v_detail_indicate.setVisibility(View.INVISIBLE);

                tv_good.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
                tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);

                // changeIndex false lets callers move the highlight from code without echoing the
                // change back to the listener.
                if (iOnGoodDetailTopListener != null && changeIndex)
                    iOnGoodDetailTopListener.onClickTitleIndo(0);
            }
            break;
            case 1: {

                if (currentIndex == index)
                    return;

                currentIndex = index;
                v_good_indicate.setVisibility(View.INVISIBLE);
                v_detail_indicate.setVisibility(View.VISIBLE);

                tv_good.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);


                if (iOnGoodDetailTopListener != null && changeIndex)
                    iOnGoodDetailTopListener.onClickTitleIndo(1);
            }
            break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off.
     */
    public void setiOnGoodDetailTopListener(IOnGoodDetailTopListener listener) {
        this.iOnGoodDetailTopListener = listener;
    }

    public interface IOnGoodDetailTopListener {
        /** position 0: the goods part, 1: the detail part */
        void onClickTitleIndo(int position);
    }
}
