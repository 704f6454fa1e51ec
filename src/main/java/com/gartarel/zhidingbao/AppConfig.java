package com.gartarel.zhidingbao;

/**
 * Addresses of the app's pages and keys. The pages are served by the app's server, so they are set
 * from the base URL when the app starts (GlobalConfiguration).
 */
public class AppConfig {
    public static String APP_USER_PROTOCOL;
    public static String APP_USER_SECRET;
    public static String APP_USER_LOGOUT_DESC;
    public static String APP_DOWNLOAD_URL;
    public static String APP_PAY_REFERENCE;
    public static String APP_VERSION_URL;
    public static String WECHAT_PAY_APPID = "";

    public static void setServer(String baseUrl) {
        APP_USER_PROTOCOL = baseUrl + "app/protocol.html";
        APP_USER_SECRET = baseUrl + "app/privacy.html";
        APP_USER_LOGOUT_DESC = baseUrl + "app/logout.html";
        APP_DOWNLOAD_URL = baseUrl + "app/download.html";
        APP_PAY_REFERENCE = baseUrl;
        APP_VERSION_URL = baseUrl + "app/version.json";
    }
}
