/*
 * Dialog listing share targets in a two-column grid; tapping one hands its ShareEntry to the
 * listener, if set, and closes the dialog. getView names the layout and initViews builds the grid,
 * which needs rl_recycler already bound by ShareDialog_ViewBinding.
 */
package com.gartarel.zhidingbao.external.share;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gartarel.liduoquan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvezo.moduleresource.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享Dialog
 */
public class ShareDialog extends BaseDialog {

    /**
     * Package-private so ShareDialog_ViewBinding can assign and clear it.
     */
    @BindView(R.id.rl_recycler)
    RecyclerView rl_recycler;

    private CustomShareAdapter adapter;

    /**
     * Optional; when null a tap only dismisses.
     */
    private ICustomShareListener iCustomShareListener;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getView() {
        return com.gartarel.zhidingbao.R.layout.dialog_share;
    }

    @Override
    public void initViews() {
        // Two spans: the two fixed entries sit side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rl_recycler.setLayoutManager(gridLayoutManager);
        rl_recycler.setAdapter(adapter = new CustomShareAdapter());
        adapter.setNewData(getShareEntry());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The listener runs before dismiss, and dismiss runs whether or not a listener is
                // set.
                ShareEntry shareEntry = adapter.getItem(position);
                if (iCustomShareListener != null) {
                    iCustomShareListener.onClickShare(shareEntry);
                }
                dismiss();
            }
        });
    }

    /**
     * Read at tap time, so a listener set after initViews still takes effect.
     */
    public void setiCustomShareListener(ICustomShareListener iCustomShareListener) {
        this.iCustomShareListener = iCustomShareListener;
    }

    private List<ShareEntry> getShareEntry() {
        List<ShareEntry> shareEntries = new ArrayList<>();
        // WECHAT_FRIEND carries the Moments label and WECHAT the chat-friend label; ShareLogic
        // sends them to the timeline and session scenes respectively.
        shareEntries.add(new ShareEntry(ShareEntry.ShareType.WECHAT_FRIEND, "微信朋友圈", com.gartarel.zhidingbao.R.mipmap.pyq_icon));
        shareEntries.add(new ShareEntry(ShareEntry.ShareType.WECHAT, "微信好友", com.gartarel.zhidingbao.R.mipmap.weixin_icon));
        return shareEntries;
    }

    public interface ICustomShareListener {

        void onClickShare(ShareEntry shareEntry);

    }

}
