/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.di;

public abstract class ReportSubmitDiUtils {}
