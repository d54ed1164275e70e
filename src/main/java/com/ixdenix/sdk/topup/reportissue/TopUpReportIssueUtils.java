/*
 * Declares an empty final class with no members, so it cannot be subclassed.
 */
package com.ixdenix.sdk.topup.reportissue;

public final class TopUpReportIssueUtils {
}
