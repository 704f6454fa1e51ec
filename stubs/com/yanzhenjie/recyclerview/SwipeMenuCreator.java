// Stand-in for SwipeRecyclerView's SwipeMenuCreator: fills the left and right menus of the row at a position.
package com.yanzhenjie.recyclerview;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
