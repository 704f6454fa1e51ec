// Stand-in for MagicIndicator: IPagerIndicator, the mark under the tab titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views the indicator is drawn against, in tab order. */
    void onTitleViewsProvide(List<View> titleViews);
}
