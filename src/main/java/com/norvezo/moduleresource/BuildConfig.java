package com.norvezo.moduleresource;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("true");

    @Deprecated
    public static final String APPLICATION_ID = "com.norvezo.moduleresource";

    public static final String BUILD_TYPE = "debug";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 20145;

    public static final String VERSION_NAME = "5.2.18";

    public static final String LIBRARY_PACKAGE_NAME = "com.norvezo.moduleresource";

}
