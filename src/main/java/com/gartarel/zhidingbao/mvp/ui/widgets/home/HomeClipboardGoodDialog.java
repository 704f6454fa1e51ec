/*
 * Dialog that shows one product, with its image and name, a close icon and a details button. The
 * owner calls setData with the item, may register an IOnHomeGoodListener, and then shows the
 * dialog. The details button dismisses the dialog and hands the stored item to the listener.
 * Touching outside does not close it.
 */
package com.gartarel.zhidingbao.mvp.ui.widgets.home;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartarel.liduoquan.R;
import com.gartarel.zhidingbao.external.imageloader.AppImageLoader;
import com.gartarel.zhidingbao.mvp.model.entity.SearchGoodResponse;

public class HomeClipboardGoodDialog extends Dialog {

    private final Context mContext;
    /**
     * Item from the last setData call, passed back on the details click; it is null until then.
     */
    private SearchGoodResponse.SearchGoodItem goodItem;

    public HomeClipboardGoodDialog(Context context) {
        super(context, com.gartarel.zhidingbao.R.style.STYLE_DefaultDialog);
        mContext = context;

        initView();
    }

    public HomeClipboardGoodDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

        initView();
    }

    protected HomeClipboardGoodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;

        initView();
    }

    private void initView() {
        // The throwaway LinearLayout parent lets the root's layout params be resolved without
        // attaching it. Views are bound after setContentView, using the inflated view as the
        // source.
        View view = LayoutInflater.from(mContext).inflate(com.gartarel.zhidingbao.R.layout.dialog_home_good, new LinearLayout(mContext), false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);

    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    public void setData(SearchGoodResponse.SearchGoodItem goodItem) {

        this.goodItem = goodItem;
        // Shows a placeholder image until the item's image loads. goodItem must be non-null here.
        AppImageLoader.getInstance().displayImageNoTransformWithPlaceHoder(goodItem.item_img, iv_image, com.gartarel.zhidingbao.R.mipmap.ic_default_b);

        tv_title.setText(goodItem.item_name);
    }

    @OnClick({com.gartarel.zhidingbao.R.id.iv_close, com.gartarel.zhidingbao.R.id.bt_show_detail})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.gartarel.zhidingbao.R.id.iv_close) {
            dismiss();
        } else if (id == com.gartarel.zhidingbao.R.id.bt_show_detail) {
            // Dismisses before notifying, so the listener runs with the dialog already closing.
            // Without a listener the button only closes the dialog.
            dismiss();
            if (iOnHomeGoodListener != null) {
                iOnHomeGoodListener.onClickDetail(goodItem);
            }
        }
    }

    public interface IOnHomeGoodListener {

        void onClickDetail(SearchGoodResponse.SearchGoodItem goodItem);

    }

    private IOnHomeGoodListener iOnHomeGoodListener;

    public void setiOnHomeGoodListener(IOnHomeGoodListener iOnHomeGoodListener) {
        this.iOnHomeGoodListener = iOnHomeGoodListener;
    }

}
