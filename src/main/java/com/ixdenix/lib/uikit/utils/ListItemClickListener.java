/*
 * A callback reporting a clicked item's view together with its list position.
 */
package com.ixdenix.lib.uikit.utils;

import android.view.View;

public interface ListItemClickListener {
    void onItemClick(View view, int position);

}
