/*
 * Holds three waiting-timer texts read from the JSON keys initial, mid and end. Each getter
 * returns the server text when present and otherwise a built-in LocalisedText with English, Bangla
 * and Nepali versions. Callers therefore never receive null, and a partial server payload mixes
 * server and built-in texts.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideWaitingTimerMessage(
    @SerializedName("initial")
    private val _initTimerMsg: LocalisedText? = null,
    @SerializedName("mid")
    private val _midTimerMsg: LocalisedText? = null,
    @SerializedName("end")
    private val _endTimerMsg: LocalisedText? = null
): Parcelable{

    /**
     * Each call on a missing field builds a new fallback object rather than caching one.
     */
    fun getInitTimerMsg() : LocalisedText{
        return _initTimerMsg ?: LocalisedText(
            english = "Waiting for user",
            bangla = "ইউজারের জন্য অপেক্ষা করছি",
            nepali = "कस्टमरको लागि प्रतिक्षा गर्दै"
        )
    }

    fun getMidTimerMsg() : LocalisedText{
        return _midTimerMsg ?: LocalisedText(
            english = "Waiting fee may apply after",
            bangla = "ওয়েটিং ফি পরে প্রযোজ্য হতে পার",
            nepali = "पछि प्रतिक्षा शुल्क लाग्न सक्छ"
        )
    }

    fun getEndTimerMsg() : LocalisedText{
        return _endTimerMsg ?: LocalisedText(
            english = "Waiting fee might be applicable",
            bangla = "ওয়েটিং ফি প্রযোজ্য হতে পারে",
            nepali = "प्रतिक्षा शुल्क लागू हुन सक्छ"
        )
    }
}
