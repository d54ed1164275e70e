/*
 * Holds the field type strings compared against InputField.type; SOURCE retention drops the
 * annotation but keeps its companion constants.
 */
package com.ixdenix.driver.domain.entity.document

@Retention(AnnotationRetention.SOURCE)
annotation class InputType {
    companion object {
        val image: String = "image"
        val text: String = "text"
        val number: String = "number"
        val date: String = "date"
        val expiry: String = "expiry"
        val composite: String = "composite"
        val list: String = "list"
    }
}
