/*
 * An empty abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.di;

public abstract class ParcelReportIssueMarker {
}
