/*
 * Empty abstract RecyclerView scroll listener; subclasses override only the scroll callbacks they
 * need.
 */
package com.gartarel.zhidingbao.listener;

import android.support.v7.widget.RecyclerView;

public abstract class SingleAdsorbentListener extends RecyclerView.OnScrollListener {
}
