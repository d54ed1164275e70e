/*
 * Callback that receives the position of a clicked list item.
 */
package com.ixdenix.sdk.wallet.customer.util;

public interface RecycleItemClickListener {
    void onPositionClick(int position);
}
