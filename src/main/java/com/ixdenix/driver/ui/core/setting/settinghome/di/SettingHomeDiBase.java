/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.setting.settinghome.di;

public abstract class SettingHomeDiBase {
}
