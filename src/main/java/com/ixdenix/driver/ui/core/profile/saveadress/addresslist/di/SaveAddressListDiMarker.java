/*
 * Empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di;

public abstract class SaveAddressListDiMarker {
}
