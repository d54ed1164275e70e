/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.di;

public abstract class ManageRequestDiStub {
}
