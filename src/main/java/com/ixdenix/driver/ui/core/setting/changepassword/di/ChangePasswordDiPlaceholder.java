/*
 * Empty abstract class; nothing is declared inside it at all.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.di;

public abstract class ChangePasswordDiPlaceholder {
}
