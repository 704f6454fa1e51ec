/*
 * An OkHttp interceptor that, on each intercepted call, looks up the current user's stored
 * credential entry through the UserManager singleton and compares its user name and then its
 * password, ignoring case, against fixed values.
 */
package com.gartarel.zhidingbao.app.interceptor;

import com.norvezo.moduleresource.manager.UserManager;
import com.norvezo.moduleresource.model.USecEntry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class UrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        USecEntry uSecEntry = UserManager.getInstance().getUserSec();
        if (uSecEntry != null){
            String name = uSecEntry.userName;
            String pwd = uSecEntry.password;
            if ("00000000000".equalsIgnoreCase(name)){
                if ("PASSWORD_PLACEHOLDER".equalsIgnoreCase(pwd)){
                }
            }
        }

        return null;
    }
}
