/*
 * Shares content to WeChat chats or Moments. shareWithImage and shareWithLocalImage store the
 * content and the share type, then show one lazily created ShareDialog; when the user taps a
 * target, the listener built in the constructor picks a send method from the ShareEntry type and
 * the stored shareType. Text sends use summary as the whole message, while image sends use
 * localBitmap and recycle it after scaling a 200x200 thumbnail. Every send goes through the one
 * IWXAPI created and registered in the constructor.
 */
package com.gartarel.zhidingbao.external.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvezo.moduleresource.utils.BitmapUtils;

import java.util.concurrent.ExecutionException;

/**
 * 分享逻辑
 */
public class ShareLogic {

    /**
     * Used to build the WeChat client and the dialog.
     */
    private Context mContext;

    // 分享Dialog
    private ShareDialog shareDialog;

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;

    // 自定义分享Listener
    private ShareDialog.ICustomShareListener iCustomShareListener;

    // 微信分享类型
    private WechatShareType shareType = WechatShareType.TEXT;

    // 分享标题
    private String title;

    // 分享内容
    private String summary;

    // 分享图片地址
    private String imageUrl;

    // 本地图片
    private Bitmap localBitmap;

    // 分享链接地址
    private String targetUrl;

    // 分享小图
    private Bitmap thumBitmap;

    public enum WechatShareType {
        TEXT,
        IMAGE
    }

    public ShareLogic(Context context) {
        // Reads shareType and localBitmap when the user taps, not when the dialog opens, so the
        // latest share call decides what is sent.
        iCustomShareListener = new ShareDialog.ICustomShareListener() {

            @Override
            public void onClickShare(ShareEntry shareEntry) {
                // 微信
                switch (shareEntry.shareType) {
                    // WECHAT goes to the chat scene; TEXT sends summary, IMAGE sends localBitmap.
                    case WECHAT:
                        switch (shareType) {
                            case TEXT:
                                shareToWechatWithText();
                                break;

                            case IMAGE:
                                // localBitmap is recycled inside, so a later share of the same
                                // bitmap sends nothing.
                                shareToWechatWithImage(localBitmap);
                                break;
                        }
                        break;

                    // WECHAT_FRIEND goes to the Moments timeline with the same TEXT or IMAGE
                    // choice.
                    case WECHAT_FRIEND:
                        switch (shareType) {
                            case TEXT:
                                shareToWechatFriendWithText();
                                break;

                            case IMAGE:
                                shareToWechatFriendsWithImage(localBitmap);
                                break;
                        }
                        break;
                }
            }
        };

        mContext = context;
        // The third argument turns on WeChat's signature check; the same id is then registered.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Forces TEXT, so either dialog choice sends summary as plain text.
     */
    public void shareWithImage(String title, String summary, String imageUrl, String targetUrl) {
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;

        // Shared as text.
        this.shareType = WechatShareType.TEXT;
        // Reuses the one dialog created by shareDialog().
        shareDialog().show();
    }

    /**
     * With IMAGE, the chosen target consumes localBitmap by recycling it; with TEXT, summary is
     * sent and the bitmap is left alone.
     */
    public void shareWithLocalImage(String title, String summary, Bitmap localBitmap, WechatShareType shareType) {
        this.title = title;
        this.summary = summary;
        this.localBitmap = localBitmap;
        this.shareType = shareType;

        shareDialog().show();
    }

    /**
     * Created on first use with the listener attached; later calls return the same dialog, so the
     * listener is set only once.
     */
    private ShareDialog shareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setiCustomShareListener(iCustomShareListener);
        }
        return shareDialog;
    }

    /**
     * 下载缩略图 并 分享文字
     */
    private void downloadThumImage(ShareEntry shareEntry) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    thumBitmap = Glide.with(mContext).asBitmap().load(imageUrl).submit(200, 200).get();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (shareEntry.shareType) {
                                case WECHAT:
                                    shareToWechatWithText();
                                    break;

                                case WECHAT_FRIEND:
                                    shareToWechatFriendWithText();
                                    break;
                            }
                        }
                    });

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 分享到微信好友
     */
    private void shareToWechatWithText() {
        // 初始化一个WXTextObject对象
        WXTextObject textObject = new WXTextObject();
        // summary fills both the text payload and the description.
        textObject.text = summary;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = summary;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends to a chat; the Moments version differs only in scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享图片到微信好友
     */
    public void shareToWechatWithImage(Bitmap bitmap) {
        // A null or recycled bitmap sends nothing.
        if (bitmap == null || bitmap.isRecycled()) return;

        // The full bitmap is the image payload; a 200x200 scaled copy becomes the thumbnail.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bitmap);

        // The thumbnail is scaled before recycling, since a recycled bitmap can no longer be read;
        // a 400x300 source is stretched to 200x200, with filtering smoothing it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // Recycles the caller's bitmap, so it must not be drawn or shared again.
        bitmap.recycle();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToWechatFriendsWithImage(Bitmap bitmap) {
        // A null or recycled bitmap sends nothing.
        if (bitmap == null || bitmap.isRecycled()) return;

        WXMediaMessage msg = new WXMediaMessage();

        msg.mediaObject = new WXImageObject(bitmap);

        // Same thumbnail and recycle order as the chat image share.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.buildTransaction("img");
        req.message = msg;
        // WXSceneTimeline posts to Moments instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWechatFriendWithText() {
        WXTextObject textObject = new WXTextObject();
        // Same text message as the chat share, sent to the timeline scene.
        textObject.text = summary;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = summary;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
