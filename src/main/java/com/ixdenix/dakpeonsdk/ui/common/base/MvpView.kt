/*
 * Marker interface for views that presenters attach to.
 */
package com.ixdenix.dakpeonsdk.ui.common.base

interface MvpView
