/*
 * An image message built on ChatMessage. It adds an id, image and thumbnail URLs and a changeable
 * flagged mark, and passes its type to ChatMessage, with "picture" as the default.
 */
package com.ixdenix.pathaoconnect.domain.entity

class ImageMessage(
    var id: String,
    sentByMe: Boolean = false,
    body: String?,
    val imageUrl: String,
    val thumbUrl: String,
    timestamp: Long,
    type: String = "picture",
    read: Boolean = false,
    var flagged: Boolean = false) : ChatMessage(sentByMe, body, timestamp, type = type, read = read)
