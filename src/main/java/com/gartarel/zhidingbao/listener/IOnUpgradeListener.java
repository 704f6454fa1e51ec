/*
 * Upgrade callbacks for cancel and download error; onCheckVersion has an empty default body, so
 * overriding it is optional.
 */
package com.gartarel.zhidingbao.listener;

import com.gartarel.zhidingbao.external.upgrade.VersionBean;

public interface IOnUpgradeListener {

    void onClickCancel();

    void onDownloadError();

    default void onCheckVersion(final VersionBean versionBean) {
    }

}
