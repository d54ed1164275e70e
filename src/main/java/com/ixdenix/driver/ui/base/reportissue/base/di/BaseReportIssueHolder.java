/*
 * Declares an empty abstract class with no members, state or behavior.
 */
package com.ixdenix.driver.ui.base.reportissue.base.di;

public abstract class BaseReportIssueHolder {
}
