/*
 * Small drop-down that lets the user pick one of three fixed values (30, 90 or 180) from a list.
 * The constructor inflates the layout, wires a dismiss listener and then builds the list. Tapping
 * a row reports the value through IOnUsuallyChooseTimeListener.onChooseTime, marks it checked in
 * the adapter and closes the window, which also triggers onDismiss. setCheckedData lets the caller
 * pre-mark the current value before show().
 */
package com.gartarel.zhidingbao.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.ui.adapter.UsusllyChooseTimeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UsuallyOrderFilterTimePopView extends PopupWindow  {
    private RecyclerView rl_recycler;
    private UsusllyChooseTimeAdapter adapter;

    private Context mContext;
    private View mPopView;

    public UsuallyOrderFilterTimePopView(Context context) {
        this(context, null);
    }

    public UsuallyOrderFilterTimePopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsuallyOrderFilterTimePopView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mPopView = mLayoutInflater.inflate(R.layout.pop_time_filter, null);

        setContentView(mPopView);
        // Wraps its content at first; show() later replaces the height.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style4);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Using a dismiss listener means onDismiss fires whenever the window's dismiss runs, not
        // only after a row tap.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iOnUsuallyChooseTimeListener != null) {
                    iOnUsuallyChooseTimeListener.onDismiss();
                }
            }
        });
        // Needs mPopView, so it must come after the inflate above.
        initViews();

    }

    private void initViews() {
        rl_recycler = mPopView.findViewById(com.gartarel.liduoquan.R.id.rl_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);
        adapter = new UsusllyChooseTimeAdapter();
        rl_recycler.setAdapter(adapter);
        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 10 dp of space above, left and right, whatever its position.
                int position = parent.getChildAdapterPosition(view);
                outRect.top = AppUtils.dp2px(mContext, 10);
                outRect.left = AppUtils.dp2px(mContext, 10);
                outRect.right = AppUtils.dp2px(mContext, 10);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iOnUsuallyChooseTimeListener != null) {
                    iOnUsuallyChooseTimeListener.onChooseTime((Integer) UsuallyOrderFilterTimePopView.this.adapter.getItem(position));
                }
                UsuallyOrderFilterTimePopView.this.adapter.setCheckedData((Integer) UsuallyOrderFilterTimePopView.this.adapter.getItem(position));
                UsuallyOrderFilterTimePopView.this.dismiss();
            }
        });

        // Loads the three fixed values from getTimeList as the rows.
        adapter.setNewData((List) getTimeList());
    }

    /**
     * Pre-marks the currently chosen value so it appears selected when the list is shown.
     */
    public void setCheckedData(int checkedData) {
        adapter.setCheckedData(checkedData);
    }

    private IOnUsuallyChooseTimeListener iOnUsuallyChooseTimeListener;
    public interface IOnUsuallyChooseTimeListener {
        void onChooseTime(int time);
        void onDismiss();
    }
    public void setiOnUsuallyChooseTimeListener(IOnUsuallyChooseTimeListener iOnUsuallyChooseTimeListener) {
        this.iOnUsuallyChooseTimeListener = iOnUsuallyChooseTimeListener;
    }

    private List<Integer> getTimeList() {
        List<Integer> integerList = new ArrayList<>();
        integerList.add(30);
        integerList.add(90);
        integerList.add(180);
        return integerList;
    }

    private int height;
    /**
     * The height is the screen height minus the anchor's bottom edge on screen, for example 1920 -
     * 300 - 120 = 1500 px. The screen height is read fresh on every call.
     */
    public void show(View viewById) {
        int[] location = new int[2];
        viewById.getLocationOnScreen(location);
        height = mContext.getResources().getDisplayMetrics().heightPixels;
        setHeight(height - location[1] - viewById.getHeight());
        showAsDropDown(viewById);
    }
}
