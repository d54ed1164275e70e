package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the password change and reset calls: the server's message.
 */
class CommonMessageResponse(@SerializedName("message")
                            val message: String?)
