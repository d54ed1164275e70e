/*
 * Pairs the text shown to the user with the text sent to the server.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model

data class DataSelectionEntity(val displayText: String, val serverText: String)
