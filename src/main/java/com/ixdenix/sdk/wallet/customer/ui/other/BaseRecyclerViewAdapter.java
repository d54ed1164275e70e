/*
 * Holds a mutable, possibly null item list behind a RecyclerView adapter, and leaves view creation
 * and binding to subclasses. Each change to the list runs in a block synchronized on the shared
 * lock object. The matching RecyclerView notification fires afterwards, outside the lock, and only
 * while notifyOnChange is true. A null list is created on demand by the add methods, while clear
 * and removeItem return early on it and getItemCount reports zero.
 */
package com.ixdenix.sdk.wallet.customer.ui.other;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Raw list shared with subclasses; it may stay null until an add creates an ArrayList.
     */
    protected List items;
    /**
     * When false, list changes make no notify call, so the adapter's views are not told about them
     * here.
     */
    protected boolean notifyOnChange = true;
    protected final Object lock = new Object();

    public BaseRecyclerViewAdapter(List items) {
        this.items = items;
    }

    public void addItem(Object object) {
        synchronized (lock) {
            if (null == this.items) {
                this.items = new ArrayList();
            }
            this.items.add(object);
        }
        // The new item is last, so its position is size minus one: adding to a list of 4 gives
        // size 5 and position 4.
        if (notifyOnChange)
            notifyItemInserted(items.size() - 1);
    }

    public void addAll(Collection collection) {
        if (null != collection) {
            synchronized (lock) {
                if (null == this.items) {
                    this.items = new ArrayList();
                }
                this.items.addAll(collection);
            }
            if (notifyOnChange) {
                // An empty list before the add gets a full refresh. Otherwise only the appended
                // range is notified as inserted: 5 items plus 3 added gives range start 5, count 3.
                if ((items.size() - collection.size()) != 0) {
                    notifyItemRangeInserted(items.size() - collection.size(), collection.size());
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void clear() {

        synchronized (lock) {
            if (null == items)
                return;
            items.clear();
        }

        if (notifyOnChange)
            notifyDataSetChanged();
    }

    public void removeItem(Object object) {
        int index = -1;
        synchronized (lock) {
            if (null == items)
                return;
            // Only the first element equal to the object is removed; a missing object leaves index
            // at -1 and sends no notification.
            index = items.indexOf(object);
            if (-1 != index) {
                items.remove(index);
            }
        }
        if (notifyOnChange && -1 != index) {
            notifyDataSetChanged();
        }
    }

    /**
     * Get number of items in the data set
     *
     * @return Number of items
     */
    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }
}
