/*
 * Declares an empty abstract class carrying no state or behavior.
 */
package com.ixdenix.driver.ui.core.document.upload.di;

public abstract class UploadDiHolder {
}
