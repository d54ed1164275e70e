/*
 * Describes one driver type as sent by the server and fills any missing field with built-in
 * values. Gson or a Parcel fills the nullable constructor fields. The public getters return the
 * server value when it is present. Otherwise they use a DriverTypeDrawableRes that is built lazily
 * from the resolved driverType. Icon URLs are exposed as they are, while the icon resource getters
 * always come from the built-in set.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.CommonTasks
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverTypeRes(
    @SerializedName("driver_type") private val _driverType: Int? = null,
    @SerializedName("name") private val _driverTypeName: LocalisedText? = null,
    @SerializedName("quest_driver_type_text") private val _questDriverTypeText: LocalisedText? = null,
    @SerializedName("vehicle_profile_icon") val vehicleProfileIconUrl: String? = null,
    @SerializedName("magic_notification_icon") val magicNotificationIconUrl: String? = null,
    @SerializedName("quest_icon_url") val questIconUrl: String? = null,
    @SerializedName("commission_icon_url") val commissionIconUrl: String? = null,
    @SerializedName("referral_icon_url") val referralIconUrl: String? = null
) : Parcelable {

    // Built-in icons and texts for the driver type, used where the server sends none
    @delegate:Transient
    private val drawableRes by lazy { createDrawableRes() }

    /**
     * Always a built-in drawable; it never depends on vehicleProfileIconUrl.
     */
    val vehicleIconRes
        get() = drawableRes.vehicleIcon

    /**
     * Falls back to the session's driver type when the server omitted driver_type. The lazy
     * drawableRes reads this value on its first access, so a later change to the session does not
     * alter icons already resolved for this instance.
     */
    val driverType
        get() = _driverType ?: CommonTasks.getSession().driverType

    /**
     * The server's localised name wins. Only when it is absent does the first access build the
     * built-in set.
     */
    val name
        get() = _driverTypeName ?: drawableRes.getDriverTypeName()

    /**
     * The branches are tested in order and the first matching DriverType predicate wins. Any type
     * that matches none, including an unknown or unset code, gets the bike set. The session is
     * read here only once per instance, because the result is cached by the lazy delegate.
     */
    private fun createDrawableRes(): DriverTypeDrawableRes {
        return when {
            // Every icon slot in the walk set uses the same drawable.
            DriverType.isWalk(driverType) -> {
                val walkText = LocalisedText(
                    "Walk",
                    "ওয়াক",
                    "हिड्नु"
                )
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_walk,
                    walkText,
                    LocalisedText("Food Quest", "ফুড কোয়েস্ট","खाना क्वेस्ट")
                )
            }

            // Bicycle has its own main icon, but it shares walk drawables in two slots.
            DriverType.isBicycle(driverType) -> {
                val bicycleText = LocalisedText(
                    "Bicycle",
                    "বাইসাইকেল",
                    "साइकल"
                )
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_bicycle,
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_bicycle,
                    R.drawable.ic_icon_drivers_mode_vehicle_bicycle,
                    bicycleText,
                    LocalisedText("Food Quest ", "ফুড কোয়েস্ট","खाना क्वेस्ट")
                )
            }

            DriverType.isAuto(driverType) -> {
                // The session's vehicleType alone picks the name. A value of 2 gives TukTuk texts
                // and any other value, including a default, gives CNG.
                val autoName = if (CommonTasks.getSession().vehicleType == 2)
                    LocalisedText(
                        "TukTuk",
                        "টুকটুক",
                        "टुकटुक"
                    )
                else LocalisedText(
                    "CNG",
                    "সিএনজি",
                    "सीएनजी"
                )
                // Reads the session a second time with the same test, so the name and the quest
                // text stay paired as TukTuk or CNG.
                val autoQuestName = if (CommonTasks.getSession().vehicleType == 2)
                    LocalisedText("TukTuk Quest","টুকটুক কোয়েস্ট", "टुकटुक क्वेस्ट")
                else LocalisedText("CNG Quest", "সিএনজি কোয়েস্ট", "सीएनजी क्वेस्ट")
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_auto,
                    R.drawable.ic_icon_drivers_mode_auto_green,
                    R.drawable.ic_icon_drivers_mode_auto_walk,
                    R.drawable.ic_icon_drivers_mode_auto_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_auto,
                    autoName,
                    autoQuestName
                )
            }


            // Car Lite and Car Plus use identical drawables and differ only in their display name.
            DriverType.isCarLite(driverType) -> {
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_car_lite,
                    R.drawable.ic_icon_drivers_mode_car_lite_green,
                    R.drawable.ic_icon_drivers_mode_car_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_car,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_flat,
                    LocalisedText(
                        "Car Lite",
                        "কার লাইট",
                        "कार लाइट"
                    ),
                    LocalisedText("Car Quest", "কার কোয়েস্ট", "कार क्वेस्ट")
                )
            }

            DriverType.isCarPlus(driverType) -> {
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_car_lite,
                    R.drawable.ic_icon_drivers_mode_car_lite_green,
                    R.drawable.ic_icon_drivers_mode_car_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_car,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_flat,
                    LocalisedText(
                        "Car Plus",
                        "কার প্লাস",
                        "कार प्लस"
                    ),
                    LocalisedText("Car Quest", "কার কোয়েস্ট", "कार क्वेस्ट")
                )
            }

            // Car Prime, Car Max and Car Coach each have their own drawables but share the generic
            // Car Quest text with the other car types.
            DriverType.isCarPrime(driverType) -> {
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_car_prime,
                    R.drawable.ic_icon_drivers_mode_car_prime_green,
                    R.drawable.ic_icon_drivers_mode_car_prime_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_headlight,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_headlights_engaged,
                    LocalisedText(
                        "Car Prime",
                        "কার প্রাইম",
                        "कार प्राइम"
                    ),
                    LocalisedText("Car Quest", "কার কোয়েস্ট", "कार क्वेस्ट")
                )
            }

            DriverType.isCarMax(driverType) -> {
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_car_max,
                    R.drawable.ic_icon_drivers_mode_car_max_green,
                    R.drawable.ic_icon_drivers_mode_car_max_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_lockdown,
                    R.drawable.ic_gps_fixed_black_24dp_max,
                    LocalisedText(
                        "Car Max",
                        "কার ম্যাক্স",
                        "कार म्याक्स"
                    ),
                    LocalisedText("Car Quest", "কার কোয়েস্ট", "कार क्वेस्ट")
                )
            }

            DriverType.isCarCoach(driverType) -> {
                DriverTypeDrawableRes(
                    R.drawable.ic_icon_drivers_mode_car_coach,
                    R.drawable.ic_icon_drivers_mode_car_coach_green,
                    R.drawable.ic_icon_drivers_mode_car_coach_walk,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_coach,
                    R.drawable.ic_icon_drivers_mode_vehicle_car_coach_flat,
                    LocalisedText(
                        "Car Coach",
                        "কার কোচ",
                        "कार कोच"
                    ),
                    LocalisedText("Car Quest", "কার কোয়েস্ট", "कार क्वेस्ट")
                )
            }

            else -> DriverTypeDrawableRes( // for bike
                R.drawable.ic_icon_drivers_mode_bike,
                R.drawable.ic_icon_drivers_mode_bike_green,
                R.drawable.ic_icon_drivers_mode_bike_walk,
                R.drawable.splash_ixdenix_icon,
                R.drawable.ic_icon_driver_mode_bike_quest,
                LocalisedText(
                    "Bike",
                    "বাইক",
                    "बाइक"
                ),
                LocalisedText("Bike Quest", "বাইক কোয়েস্ট", "बाइक क्वेस्ट")

            )
        }
    }

    /**
     * Comes from the built-in set; magicNotificationIconUrl is exposed separately for callers that
     * load remote images.
     */
    val magicIconRes
        get() = drawableRes.magicNotificationIcon

    /**
     * Same precedence as name: the server's quest_driver_type_text first, then the built-in quest
     * text of the resolved type.
     */
    val questDriverTypeText
        get() = _questDriverTypeText ?: drawableRes.getQuestDriverTypeText()

    val questIconRes
        get() = drawableRes.questIcon

    val commissionIconRes
        get() = drawableRes.referralIcon

    val referralIconRes
        get() = drawableRes.vehicleProfileIcon

    /**
     * Prints only the raw server values, with nulls shown as null. Logging an instance therefore
     * shows what was received, not the resolved fallbacks.
     */
    override fun toString(): String {
        return "DriverTypeRes(_driverType=$_driverType, _driverTypeName=$_driverTypeName, _questDriverTypeText=$_questDriverTypeText, vehicleProfileIconUrl=$vehicleProfileIconUrl, magicNotificationIconUrl=$magicNotificationIconUrl, questIconUrl=$questIconUrl, commissionIconUrl=$commissionIconUrl, referralIconUrl=$referralIconUrl)"
    }
}
