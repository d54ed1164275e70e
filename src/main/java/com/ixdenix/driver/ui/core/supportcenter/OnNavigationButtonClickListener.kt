/*
 * Declares a memberless interface, so implementing it adds no methods to override.
 */
package com.ixdenix.driver.ui.core.supportcenter

interface OnNavigationButtonClickListener
