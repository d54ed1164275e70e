/*
 * Finds visible adapter positions and the item count through a RecyclerView's layout manager,
 * whatever its concrete type. The layout manager is captured when the helper is built, so it must
 * already be set on the RecyclerView by then. findOneVisibleChild walks the attached children in
 * index order, using an OrientationHelper chosen by the scroll direction. It compares each child's
 * decorated bounds with the padded visible range.
 */
package com.ixdenix.sdk.wallet.customer.ui.other;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPositionHelper {

    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper of(RecyclerView recyclerView) {
        // A null view is rejected here, before the constructor would read its layout manager.
        if (recyclerView == null) throw new NullPointerException("Recycler View is null");
        return new RecyclerViewPositionHelper(recyclerView);
    }

    /**
     * Demands full visibility with no partial fallback, so a cut-off top child is skipped in favor
     * of the next fully visible one, and NO_POSITION is returned if none is fully visible.
     */
    public int findFirstVisibleItemPosition() {
        final View child = findOneVisibleChild(0, layoutManager.getChildCount(), true,
                false);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    /**
     * Searches forward from child 0 without requiring full visibility, so it returns the position
     * of the first child that overlaps the visible range at all.
     */
    public int findLastVisibleItemPosition() {
        final View child = findOneVisibleChild(0, layoutManager.getChildCount(), false,
                true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                                     boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // The step follows the index order, so a toIndex below fromIndex makes the loop scan
        // backward.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // With start 0 and end 1000, a child spanning -50 to 100 overlaps but is not complete,
            // while one spanning 0 to 100 is complete.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        // Reached only when no child returned directly; it stays null unless a partial fallback
        // was allowed and found.
        return partiallyVisible;
    }

    public int getItemCount() {
        // A RecyclerView that had no layout manager when the helper was built counts as empty.
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }
}
