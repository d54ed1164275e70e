/*
 * Declares no methods, so implementers take on no callbacks at all.
 */
package com.ixdenix.lib.uikit.utils;

public interface AddButtonClickListener {
}
