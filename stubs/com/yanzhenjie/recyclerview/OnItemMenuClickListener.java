// Stand-in for SwipeRecyclerView's OnItemMenuClickListener: a swipe menu button was tapped on the row at adapterPosition.
package com.yanzhenjie.recyclerview;

public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
