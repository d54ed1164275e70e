/*
 * Turns RecyclerView scroll events into paging, direction-change and top-of-list callbacks for a
 * subclass. Each onScrolled reads counts through a RecyclerViewPositionHelper. It waits for the
 * item count to grow past the last recorded total before allowing another page request. It then
 * asks for page currentPage plus one once the position held in firstVisibleItem comes within
 * visibleThreshold of the end. Calling reset restarts paging from page 1 with no recorded total.
 */
package com.ixdenix.sdk.wallet.customer.ui.other;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public abstract void onLoadMore(int currentPage);
    public abstract void onScrollDirectionChanged();
    public abstract void onTopReached();
    public abstract void onTopLeft();

    private RecyclerViewPositionHelper positionHelper;

    private boolean atTop;

    private int previousTotal;
    private boolean loading = true;
    private int visibleThreshold = 3;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int lastDy = 0;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(RecyclerView recyclerView) {
        positionHelper = RecyclerViewPositionHelper.of(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A zero dy is also stored below, so the event right after it never counts as a change of
        // direction.
        if (lastDy != 0 && dy != 0 && (lastDy > 0) != (dy > 0))
            onScrollDirectionChanged();

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = positionHelper.getItemCount();
        firstVisibleItem = positionHelper.findLastVisibleItemPosition();
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With 20 items, 5 children and position 12, 15 <= 15 holds and page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore(++currentPage);
            loading = true;
        }

        // Position 0 must be fully visible here; onTopReached fires on every such event, while
        // onTopLeft fires once on leaving the top.
        if (positionHelper.findFirstVisibleItemPosition() == 0) {
            atTop = true;
            onTopReached();
        } else if (atTop) {
            atTop = false;
            onTopLeft();
        }
        lastDy = dy;
    }

    public void reset() {
        previousTotal = 0;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
        loading = true;
        currentPage = 1;
    }

}
