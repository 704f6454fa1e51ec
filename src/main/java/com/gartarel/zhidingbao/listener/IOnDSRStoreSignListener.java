/*
 * Callback pair: one confirms with the chosen LocalMedia list, the other asks for a picture to be
 * picked.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.mvp.model.entity.LocalMedia;

import java.util.List;

public interface IOnDSRStoreSignListener {

    void onClickConfirmSign(List<LocalMedia> medias);

    void choosePic();

}
