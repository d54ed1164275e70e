/*
 * Holds one chat message: who sent it, its text, a timestamp, a type label and a read flag that
 * can be changed.
 */
package com.ixdenix.pathaoconnect.domain.entity

open class ChatMessage(val sentByMe: Boolean = false,
              val body: String?, // Message body
              val timestamp: Long, // Message timestamp
              val type: String = "message",
              var read: Boolean = false) {
}
