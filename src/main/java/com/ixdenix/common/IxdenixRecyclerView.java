package com.ixdenix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: a vertical list of an endless (cyclic) adapter that snaps a row to its middle.
 * The selected row is the middle one; its adapter position is the actual position and, wrapped by
 * the real item count, the position in the caller's list.
 */
public class IxdenixRecyclerView extends RecyclerView {

    public interface ScrollListener {
        void onScrollStateChanged();

        void onUserScrollSettled();
    }

    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean snapping;
    private boolean userScrolling;
    private int itemCount = 1;
    private int scrolledTo = NO_POSITION;

    public IxdenixRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IxdenixRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IxdenixRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Makes the list a wheel: rows snap to the middle and scroll events reach the listeners. */
    public void setUpSnappingWheel() {
        if (snapping) {
            return;
        }
        snapping = true;
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
                for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollStateChanged();
                }
                if (newState == SCROLL_STATE_IDLE) {
                    boolean settledByUser = userScrolling;
                    userScrolling = false;
                    if (settledByUser) {
                        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
                            listener.onUserScrollSettled();
                        }
                    }
                }
            }
        });
    }

    /** The number of rows the caller's list really holds (the adapter repeats them endlessly). */
    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(itemCount, 1);
    }

    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    public boolean isUserScrolling() {
        return userScrolling;
    }

    /**
     * A first row deep inside the endless list, on a whole cycle, so that scrolling to it plus an
     * index puts that index in the middle row.
     */
    public int getInitialVisiblePosition() {
        Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count <= itemCount) {
            return 0;
        }
        int middle = count / 2;
        return middle - middle % itemCount;
    }

    /** Adapter position of the middle row. */
    public int getPositionActual() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return NO_POSITION;
        }
        View snapped = snapping ? snapHelper.findSnapView(layoutManager) : null;
        if (snapped != null) {
            return getChildAdapterPosition(snapped);
        }
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            int first = linear.findFirstVisibleItemPosition();
            int last = linear.findLastVisibleItemPosition();
            if (first != NO_POSITION) {
                return first + (last - first) / 2;
            }
        }
        // Not laid out yet: a row scrolled to comes first, so the one after it is the middle row.
        return scrolledTo == NO_POSITION ? NO_POSITION : scrolledTo + 1;
    }

    @Override
    public void scrollToPosition(int position) {
        scrolledTo = position;
        super.scrollToPosition(position);
    }

    /** Index in the caller's list of the middle row. */
    public int getPosition() {
        int actual = getPositionActual();
        return actual == NO_POSITION ? 0 : actual % itemCount;
    }

    /** Index in the caller's list of the row laid out in the middle of the wheel. */
    public int getMiddleVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            int first = linear.findFirstVisibleItemPosition();
            int last = linear.findLastVisibleItemPosition();
            if (first != NO_POSITION) {
                return (first + (last - first) / 2) % itemCount;
            }
        }
        return getPosition();
    }
}
