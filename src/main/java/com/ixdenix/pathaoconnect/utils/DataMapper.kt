/*
 * Turns history entities from the API into UI models. It builds a ServiceInfo header whose title
 * and icon depend on serviceType and rideType. It also builds a list of chat messages in which
 * each entry is marked by whether someone other than the given sender wrote it.
 */
package com.ixdenix.pathaoconnect.utils

import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.domain.entity.history.ChatHistory
import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage

/**
 * Ride titles are picked by rideType code, and any unlisted code, including null, falls back to
 * "Car Lite".
 */
private fun HistoryEntity.buildServiceTitle(orderId: String, subType: String?): String {
    val rideType = this.rideType
    // Ride titles add the driver's regNumber in parentheses. For example, rideType 6 with subType
    // "2" gives "TukTuk", and any other subType gives "CNG".
    if (serviceType == "ride") {
        val name = this.peerUser?.regNumber
        return when (rideType){
            1 -> name.formatWithDriverName("Bike")
            2 -> name.formatWithDriverName("Car")
            6 -> name.formatWithDriverName(if (subType == "2") "TukTuk" else "CNG")
            7 -> name.formatWithDriverName("Car Prime")
            8 -> name.formatWithDriverName("Car Max")
            9 -> name.formatWithDriverName("Car Coach")
            else -> name.formatWithDriverName("Car Lite")
        }
    }
    // Any other serviceType, including null, is titled as a parcel with the order id.
    return when (serviceType) {
        "food" -> "Food #$orderId"
        "rental" -> this.peerUser?.regNumber.formatWithDriverName("Rental")
        else -> "Parcel #$orderId"
    }
}

/**
 * A null or empty name leaves only the ride name, so "Bike" rather than "Bike ()".
 */
private fun String?.formatWithDriverName(rideName: String) =
    if (this?.isNotEmpty() == true) {
        "$rideName ($this)"
    } else rideName


private fun HistoryEntity.serviceDrawableRes() : Int {
    // Icons are coarser than titles. Of the ride types, only 1 and 6 get their own icon, and every
    // other ride type uses the car icon.
    return when (serviceType) {
        "food" -> R.drawable.ic_food
        "ride" ->  rideType.rideDrawableRes()
        "rental" -> R.drawable.ic_car
        else -> R.drawable.ic_parcel
    }
}

private fun Int?.rideDrawableRes() : Int {
    return when (this) {
        1 -> R.drawable.ic_bike
        6 -> R.drawable.ic_cng
        else -> R.drawable.ic_car
    }
}

fun toServiceInfo(
    historyEntity: HistoryEntity, orderId: String, subType: String?): ServiceInfo {

    // The peerUser field must not be null: `!!` throws here, and the later peerUser reads then
    // rely on that check.
    return ServiceInfo(
        historyEntity.peerUser!!.name,
        historyEntity.peerUser.profilePic,
        historyEntity.serviceDrawableRes(),
        historyEntity.buildServiceTitle(orderId, subType),
        orderId,
        historyEntity.peerUser.phoneNumber,
        historyEntity.foodOrderId,
        historyEntity.peerUser.vaccinationStatusIcon
    )
}

/**
 * Only the types "message", "order_status", "picture" and "audio" are kept, and any other type is
 * dropped. A "picture" entry with no picture payload, or an "audio" entry with no audio payload,
 * is dropped too.
 */
fun toChatMessages(senderId : Long, chatList: List<ChatHistory>): ArrayList<ChatMessage> {
    val messageList = ArrayList<ChatMessage>()

    for(message in chatList) {
        when (message.type) {
            "message", "order_status" -> {
                val chatMessage = ChatMessage(
                    message.user != senderId,
                    message.message,
                    message.timestamp,
                    message.type
                )
                messageList.add(chatMessage)
            }
            "picture" -> {
                message.picture?.let {
                    val imageMessage = ImageMessage(
                        it.id,
                        message.user != senderId,
                        message.message,
                        it.imageUrl,
                        it.thumbUrl,
                        message.timestamp,
                        message.type
                    )
                    messageList.add(imageMessage)
                }
            }
            "audio" -> {
                message.audio?.let {
                    val voiceMessage = VoiceMessage(
                        message.user != senderId,
                        message.message,
                        message.timestamp,
                        message.type,
                        fileId = it.audioId,
                        duration = it.duration
                    )
                    messageList.add(voiceMessage)
                }
            }
        }
    }

    // The output order is the reverse of the input order, so an input of [a, b, c] yields [c, b,
    // a].
    messageList.reverse()
    return messageList
}
