/*
 * Gson body sending one flag under the key online.
 */
package com.ixdenix.driver.ui.core.home.homemain.model

import com.google.gson.annotations.SerializedName

data class OnlineOfflineRequest(@SerializedName("online") val isOnline: Boolean)
