package com.ixdenix.pathaoconnect.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps flags and tooltip state in a private preferences file. Missing boolean keys read as false.
 */
class TooltipPreferenceHelper(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("IxdenixConnectPreference_V2", Context.MODE_PRIVATE)
    private var defaultValue: Boolean = false

    fun getBooleanPref(keyName: String): Boolean {
        return prefs.getBoolean(keyName, defaultValue)
    }

    fun setBooleanPref(keyName: String, keyValue: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(keyName, keyValue)
        editor.apply()
    }

    /**
     * Shows the tooltip once per change of order id and stops at 5. A true result also saves the
     * new state. Only the last id is kept, so switching A, B, A counts three times.
     */
    fun shouldShowTooltip(orderId: String): Boolean {
        val currentCount = prefs.getInt("key_preset_msg_tooltip_count", 0)

        // Once the count reaches 5, no further tooltips should be shown
        if (currentCount == 5) {
            return false
        }

        val savedOrderId = prefs.getString("key_preset_msg_tooltip_order_id", "")
        if (savedOrderId.isNullOrEmpty()) {
            // No orderId saved yet; it's the first tooltip for this orderId
            saveTooltipState(orderId, 1)
            return true
        } else if (savedOrderId != orderId) {
            // The orderId is different; increment the count
            val newCount = currentCount + 1
            saveTooltipState(orderId, newCount)
            return true
        } else {
            // The same orderId is being queried again; don't increment the count
            return false
        }
    }

    private fun saveTooltipState(orderId: String, count: Int) {
        val editor = prefs.edit()
        editor.putString("key_preset_msg_tooltip_order_id", orderId)
        editor.putInt("key_preset_msg_tooltip_count", count)
        editor.apply()
    }
}
