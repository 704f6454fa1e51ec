package com.gartarel.zhidingbao;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
