// Stand-in for MagicIndicator: CommonNavigatorAdapter, which supplies a CommonNavigator's tab count, title views and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class CommonNavigatorAdapter {
    private CommonNavigator navigator;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
    }

    public void notifyDataSetChanged() {
        // Only the last navigator set is told; MagicIndicator notifies every registered observer.
        if (navigator != null) navigator.notifyDataSetChanged();
    }
}
