/*
 * Empty abstract class with no members, state or behavior.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.di;

public abstract class DueStatementDiPlaceholder {
}
