/*
 * A single popup entry parsed by Gson. Its placement is matched against the state passed to
 * showPopup, and its id is sent back when the config has initialAck set. It is Serializable and is
 * handed to InAppPopUpActivity.createIntent. Equality and hashing cover every field.
 */
package com.ixdenix.dakpeonsdk.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SinglePopUp : Serializable {


  @SerializedName("deep_link")
  private var deepLink: String? = null

  @SerializedName("id")
  private var id: Long = 0

  @SerializedName("image_url")
  private var imageUrl: String? = null

  @SerializedName("screen_duration")
  private var screenDuration: Int = 0

  @SerializedName("title")
  private var title: String? = null

  @SerializedName("body")
  private var body: String? = null

  @SerializedName("tracking_id")
  private var trackingId: Long? = null

  /**
   * type and placement are lateinit: if the JSON omits them, getType, getPlacement, hashCode and
   * toString throw.
   */
  @SerializedName("type")
  private lateinit var type: String

  @SerializedName("placement")
  private lateinit var placement: String

  @SerializedName("options")
  private var options: Options? = null

  fun getBody() = body

  fun getDeepLink() = deepLink

  fun getId() = id

  fun getImageUrl() = imageUrl

  /**
   * Compared with the state argument of showPopup to pick which popup to launch.
   */
  fun getPlacement() = placement

  fun getScreenDuration() = screenDuration

  /**
   * Seconds to milliseconds as Long; a screen_duration of 5 gives 5000.
   */
  fun getScreenDurationMillis() = screenDuration.toLong() * 1000

  fun getTitle() = title

  fun getTrackingId() = trackingId

  fun getType() = type

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SinglePopUp) return false

    if (deepLink != other.deepLink) return false
    if (id != other.id) return false
    if (imageUrl != other.imageUrl) return false
    if (screenDuration != other.screenDuration) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (trackingId != other.trackingId) return false
    if (type != other.type) return false
    if (placement != other.placement) return false
    // Options has no equals override, so entries with non-null options are equal only when they
    // share the same Options instance.
    if (options != other.options) return false

    return true
  }

  override fun hashCode(): Int {
    var result = deepLink?.hashCode() ?: 0
    result = 31 * result + id.hashCode()
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + screenDuration
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (body?.hashCode() ?: 0)
    result = 31 * result + (trackingId?.hashCode() ?: 0)
    result = 31 * result + type.hashCode()
    result = 31 * result + placement.hashCode()
    // Options hashes by identity as well, which keeps hashCode consistent with equals.
    result = 31 * result + (options?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SinglePopUp(deepLink=$deepLink, id=$id, imageUrl=$imageUrl, screenDuration=$screenDuration, title=$title, body=$body, trackingId=$trackingId, type=$type, placement=$placement, options=$options)"
  }


}
