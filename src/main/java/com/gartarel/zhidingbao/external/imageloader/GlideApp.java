package com.gartarel.zhidingbao.external.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written in the style of the class Glide's annotation processor generates for MyAppGlideModule.
 * No processor runs in this build, so with() hands out Glide's own RequestManager, whose request
 * builders carry the same options (centerCrop, priority, transform, ...).
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }
}
