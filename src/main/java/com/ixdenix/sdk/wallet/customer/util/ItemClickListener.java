/*
 * Generic single-method callback receiving the clicked item of type T.
 */
package com.ixdenix.sdk.wallet.customer.util;

public interface ItemClickListener<T> {
    void onItemClick(T t);
}
