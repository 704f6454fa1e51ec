/*
 * Makes a RecyclerView driven by PagerGridLayoutManager stop only at page starts. SnapHelper calls
 * findTargetSnapPosition after a fling and findSnapView when scrolling settles, then
 * calculateDistanceToFinalSnap for the pixels still to scroll. Each method works only with
 * PagerGridLayoutManager; for any other layout manager it returns NO_POSITION, null or a zero
 * distance, so nothing snaps.
 */
package com.gartarel.zhidingbao.external.recyclerview.pager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling turns to the next or previous page, a
 * slow drag settles on the nearest one.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            // The distance is the target position's page offset minus the current scroll offset,
            // and a negative value scrolls back. For example, a page offset of 2160 and an offset
            // of 2500 give -340.
            int distance = manager.pageOffsetOf(manager.getPosition(targetView)) - manager.getOffset();
            // Only the axis that matches the orientation gets the distance; the other entry stays
            // 0 from array creation.
            out[manager.getOrientation() == PagerGridLayoutManager.HORIZONTAL ? 0 : 1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Returns the view at the nearest page's first position. findViewByPosition returns null
        // if that item is not laid out, and SnapHelper then skips the snap.
        return manager.findViewByPosition(manager.nearestPage() * manager.onePage());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int extent = manager.pageExtent();
        if (extent <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.getOrientation() == PagerGridLayoutManager.HORIZONTAL ? velocityX : velocityY;
        // Integer division picks the page that contains the offset, and a positive velocity adds
        // one. For example, offset 2500 and extent 1080 give 2500/1080 = 2, so a forward fling
        // targets page 3, while zero or negative velocity stays on page 2.
        int page = manager.getOffset() / extent + (velocity > 0 ? 1 : 0);
        // Clamped to 0..pageCount()-1, so a fling past the last page stays on it. With onePage()
        // at 8, page 3 returns position 24.
        page = Math.max(0, Math.min(page, manager.pageCount() - 1));
        return page * manager.onePage();
    }
}
