/*
 * Declares an abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.core.document.upload.di;

public abstract class UploadDiBase {
}
