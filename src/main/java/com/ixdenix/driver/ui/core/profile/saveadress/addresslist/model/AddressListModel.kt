/*
 * A mutable, Serializable row model for one saved-address slot, passed to the location picker and
 * between screens.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model

import java.io.Serializable

class AddressListModel(
	var id: Int,
	val addressType: Int,

) : Serializable {
	var address: String? = null
	var latitude: Double? = null
	var longitude: Double? = null
	var cityId: Int? = null
	var selected = false

	/**
	 * Equality and hashCode use only id and addressType, so two models with different address text
	 * or coordinates can still compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AddressListModel) return false
		if (id != other.id) return false
		if (addressType != other.addressType) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id
		result = 31 * result + addressType
		return result
	}

	override fun toString(): String {
		return "AddressListModel(id=$id, addressType=$addressType)"
	}
}
