/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.di;

public abstract class AccountDeleteDiBase {
}
