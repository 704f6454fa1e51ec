/*
 * Dialog that lists coupons in a MaxHeightRecyclerView, with a close icon and a more entry. The
 * owner fills it with setData, can mark one coupon as used through setCouponUsed, and receives
 * clicks through IOnHomeCouponListener. Tapping a coupon's ll_coupon child calls onClickGetCoupon,
 * and tapping ll_more calls onClickMoreCoupon. Tapping the rest of a row opens the coupon detail
 * route directly through ARouter. Touching outside does not close the dialog.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gartarel.zhidingbao.R;
import com.gartarel.zhidingbao.mvp.model.entity.CouponEntry;
import com.gartarel.zhidingbao.mvp.ui.adapter.HomeCouponAdapter;
import com.gartarel.zhidingbao.mvp.ui.widgets.dsr.MaxHeightRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.utils.AppUtils;

import java.util.List;

public class HomeCouponDialog extends Dialog {

    private final Context mContext;

    /**
     * Callbacks for the two actions the dialog passes to its owner: acting on a single coupon and
     * showing more coupons.
     */
    public interface IOnHomeCouponListener {

        void onClickGetCoupon(CouponEntry item);

        void onClickMoreCoupon();

    }

    /**
     * Optional. When it is null, a coupon click does nothing and the more entry only closes the
     * dialog.
     */
    private IOnHomeCouponListener iOnHomeCouponListener;

    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(com.gartarel.liduoquan.R.id.rl_recycler)
    MaxHeightRecyclerView rl_recycler;

    private HomeCouponAdapter adapter;

    public HomeCouponDialog(Context context) {
        super(context, R.style.STYLE_DefaultDialog);
        mContext = context;

        initView();
    }

    public HomeCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

        initView();
    }

    protected HomeCouponDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;

        initView();
    }

    private void initView() {
        // The temporary LinearLayout parent only supplies layout params for the inflated root.
        // Binding then uses that inflated view as its source.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_coupon, new LinearLayout(mContext), false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rl_recycler.setLayoutManager(layoutManager);

        adapter = new HomeCouponAdapter();
        rl_recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CouponEntry item = adapter.getItem(position);

                // Only the ll_coupon child acts; any other child id is ignored.
                if (view.getId() == R.id.ll_coupon) {

                    if (iOnHomeCouponListener != null) {
                        iOnHomeCouponListener.onClickGetCoupon(item);
                    }

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CouponEntry item = adapter.getItem(position);

                // The whole CouponEntry is passed as an object extra named entry.
                Postcard postcard = ARouter.getInstance().build("/app/ACTIVITY_URL_MALL_PAY_COUPON_DETAIL")
                        .withObject("entry", item);

                postcard.navigation(mContext);
            }
        });

        rl_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

               // Every item, including the first, gets a 12dp gap above it.
               outRect.top =  AppUtils.dp2px(mContext, 12);
            }
        });
    }

    public void setData(List<CouponEntry> datas) {
        // The more icon shows only with more than three coupons: 4 coupons show it, 3 hide it.
        // datas must not be null.
        if (datas.size() > 3) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }

        adapter.setNewData(datas);
    }

    /**
     * Passes the entry to the adapter's setUsedItem; how a used coupon looks is up to the adapter.
     */
    public void setCouponUsed(CouponEntry entry) {
        adapter.setUsedItem(entry);
    }

    @OnClick({R.id.iv_close, R.id.ll_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_more) {
            // Dismisses before notifying, so the listener starts from a dialog that is already
            // closing.
            dismiss();
            if (iOnHomeCouponListener != null) {
                iOnHomeCouponListener.onClickMoreCoupon();
            }
        }
    }

    public void setiOnHomeCouponListener(IOnHomeCouponListener iOnHomeCouponListener) {
        this.iOnHomeCouponListener = iOnHomeCouponListener;
    }

}
