/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.di;

public abstract class ReportIssueDetailsDiHolder {
}
