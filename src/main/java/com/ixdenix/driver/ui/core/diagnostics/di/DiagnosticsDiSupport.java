/*
 * Empty abstract class, declaring no fields or methods whatsoever.
 */
package com.ixdenix.driver.ui.core.diagnostics.di;

public abstract class DiagnosticsDiSupport {

}
