/*
 * Maps a JSON response that carries a single success flag.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class CommonResponse(@SerializedName("success")
                     val success: Boolean)
