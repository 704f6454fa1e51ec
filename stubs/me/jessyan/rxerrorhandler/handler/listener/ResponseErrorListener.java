// Stand-in for RxErrorHandler: receives the errors that reach an ErrorHandleSubscriber's onError.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
