/*
 * Abstract class with no members, so subclasses inherit no state or behaviour.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di;

public abstract class EnterNumberDiSupport {
}
