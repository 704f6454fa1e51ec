// Stand-in for SwipeRecyclerView's SwipeMenu: the buttons on one side of a row, laid out side by side.
package com.yanzhenjie.recyclerview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final List<SwipeMenuItem> items = new ArrayList<>();
    private int orientation = HORIZONTAL;

    /** Buttons always stand side by side here. */
    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
