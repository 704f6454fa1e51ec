// Stand-in for MVPArms (fork): the options a ConfigModule sets (base URL, error listener).
package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class GlobalConfigModule {
    private final String mBaseUrl;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mErrorListener = builder.errorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private ResponseErrorListener errorListener;

        private Builder() {
        }

        /**
         * The string is stored as given with no check, while MVPArms rejects an empty base URL and
         * parses it into an HttpUrl.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
