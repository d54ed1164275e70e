/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.core.supportcenter.di;

public abstract class SupportCenterDiHolder {}
