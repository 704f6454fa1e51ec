/*
 * One media entry holding a local path, a remote path and an isAdd flag.
 */
package com.gartarel.zhidingbao.mvp.model.entity;

public class LocalMedia {

    public boolean isAdd;

    public String localPath;

    public String remotePath;

}
