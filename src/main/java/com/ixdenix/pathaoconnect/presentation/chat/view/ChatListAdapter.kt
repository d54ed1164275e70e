/*
 * Shows one chat conversation in a RecyclerView, choosing a row layout and view holder per message
 * from its type string and whether it was sent by me. Callers fill and update the shared
 * `messages` list through the public methods; each of them notifies the adapter so rows rebind.
 * During binding, the first unread message that is not newer than `lastReadTime`, not sent by me
 * and not preceded by another auto-play in the same cycle is given `playingPosition` and bound
 * highlighted. Every bulk change calls `resetPlayback` first so that choice is made afresh. Voice
 * rows toggle playback through the listener, and temporary voice and image ids are later swapped
 * for final ones.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.domain.entity.ImageMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessage
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageState

class ChatListAdapter(
    private val orderId: String?,
    private val itemChangeListener: ChatMessageItemChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 holds the entry most recently inserted by `addMessage` or `addImageMessage`, or the
     * last element of the list given to `setMessages`.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * Holds the audio row that was bound or clicked last; `onAudioItemClick` acts on it, so the
     * click listener assigns it before calling in.
     */
    private lateinit var audioViewHolder: AudioViewHolder
    /**
     * With the default 0, any message whose timestamp is above 0 takes the normal bind path and is
     * never auto-selected.
     */
    private var lastReadTime: Long = 0
    /**
     * Together with `playingPosition`, records the one auto-selected row of the current bind
     * cycle; -1 means none, since no adapter position matches it.
     */
    private var autoPlayed: Boolean = false
    private var playingPosition: Int = -1
    /**
     * Passed to the additional-note row on every bind; `setFooterVisible` changes it.
     */
    private var footerVisible = false

    interface ChatMessageItemChangeListener {
        fun onMessageLongClick(message: String, itemView: View)
        fun onVoicePlay(voiceMessage: VoiceMessage)
        fun onVoiceStop()
        fun onImageClick(imageUrl: String)
        fun onImageRetry(imageMessage: ImageMessage)
    }

    /**
     * Called before list and read-time changes so the next bind pass can choose an auto-selected
     * row again.
     */
    private fun resetPlayback() {
        autoPlayed = false
        playingPosition = -1
    }

    // Voice and image messages already in the list (same id) are not added again
    private fun isNewMessage(newMessage: ChatMessage) =
        if (newMessage is VoiceMessage || newMessage is ImageMessage) {
            // Text messages always count as new. For example, a voice message with fileId "a" is
            // skipped when any voice entry already has fileId "a", whatever its other fields are.
            messages.all {
                !(newMessage is VoiceMessage && it is VoiceMessage && it.fileId == newMessage.fileId) &&
                        !(newMessage is ImageMessage && it is ImageMessage && it.id == newMessage.id)
            }
        } else true

    fun addMessage(message: ChatMessage) {
        // Playback is reset even when the message turns out to be a duplicate and nothing is
        // added.
        resetPlayback()
        if (isNewMessage(message)) {
            messages.add(0, message)
            notifyDataSetChanged()
        }
    }

    fun setMessages(
        messages: ArrayList<ChatMessage>,
        lastReadTime: Long?
    ) {
        resetPlayback()
        // A null read time keeps the previous value rather than clearing it.
        lastReadTime?.let { this.lastReadTime = it }
        // Reverses the caller's own list in place before copying, so the caller sees it reversed
        // too.
        messages.reverse()
        this.messages.clear()
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]

        // Order matters: notes get type 4 only when an order id exists (otherwise they fall
        // through to 1 or 2), and order status is tested before audio and image. For example, an
        // "audio" message sent by me gives 6 and the layout `k`.
        return when {
            orderId != null && message.type == MESSAGE_TYPE_NOTE -> 4
            message.type == MESSAGE_TYPE_ORDER_STATUS -> 3
            message.type == MESSAGE_TYPE_AUDIO && message.sentByMe -> 6
            message.type == MESSAGE_TYPE_AUDIO && !message.sentByMe -> 5
            message.type == MESSAGE_TYPE_IMAGE && message.sentByMe -> 8
            message.type == MESSAGE_TYPE_IMAGE && !message.sentByMe -> 7
            message.sentByMe -> 2
            else -> 1
        }
    }

    /**
     * Unlike `addMessage`, this performs no duplicate check, so the same image id can be inserted
     * twice.
     */
    fun addImageMessage(message: ImageMessage) {
        resetPlayback()
        messages.add(0, message)
        notifyDataSetChanged()
    }

    fun removeImageMessage(imageId: String) {
        // Removes only the first image entry with this id, and still notifies when nothing
        // matched.
        for (i in messages.indices) {
            if (messages[i] is ImageMessage && (messages[i] as ImageMessage).id == imageId) {
                messages.removeAt(i)
                break
            }
        }
        notifyDataSetChanged()
    }

    fun getVoiceMessage(id: String): VoiceMessage? {
        val index = indexOfVoiceMessage(id)
        // The cast holds because `indexOfVoiceMessage` matches only `VoiceMessage` entries.
        return if (index >= 0) messages[index] as VoiceMessage else null
    }

    fun indexOfVoiceMessage(id: String): Int {
        return messages.indexOfFirst { it is VoiceMessage && it.fileId == id }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]

        when (holder) {
            is AudioViewHolder ->
                when {
                    // The else branch runs only for a message that is unread, has a timestamp at
                    // or below `lastReadTime` and was not sent by me, and only while no row has
                    // been auto-selected yet. For example, with `lastReadTime` 1000 the first such
                    // message with timestamp 900 to be bound is the one chosen.
                    message.read || message.timestamp > lastReadTime || message.sentByMe || autoPlayed -> {
                        audioViewHolder = holder
                        audioViewHolder.bind(
                            messages[position] as VoiceMessage,
                            position == playingPosition
                        )
                        // `setBadgeVisible` is called only for read messages; an unread row is not
                        // reset here.
                        if (message.read) {
                            audioViewHolder.setBadgeVisible(true)
                        }
                    }

                    else -> {
                        audioViewHolder = holder
                        // Only the first qualifying row bound after a reset is marked;
                        // `autoPlayed` then sends every later row to the normal branch.
                        playingPosition = position
                        autoPlayed = true
                        audioViewHolder.bind((messages[position] as VoiceMessage), true)
                    }
                }
            is ImageMessageViewHolder -> {
                when {
                    // Uses the same selection rule as audio rows and shares the single
                    // `autoPlayed` and `playingPosition` pair with them.
                    message.read || message.timestamp > lastReadTime || message.sentByMe || autoPlayed -> {
                        holder.bindChatMessage(
                            messages[position] as ImageMessage,
                            position == playingPosition
                        )
                        if (message.read) {
                            holder.setStatusVisible(true)
                        }
                    }

                    else -> {
                        playingPosition = position
                        autoPlayed = true
                        holder.bindChatMessage((messages[position] as ImageMessage), true)
                    }
                }
            }
            is ImageMessageOpponentViewHolder -> {
                // These rows skip the auto-select logic and the read status entirely.
                holder.bindMessage(messages[position] as ImageMessage)
            }
            is ChatOrderStatusViewHolder -> holder.bindMessage(message)
            is AdditionalNoteItemViewHolder -> holder.bind(message, footerVisible)
            else -> {
                // Order status and note types are matched above, so the only holder left is the
                // one created for view types 1 and 2.
                holder as ChatViewHolder

                when {
                    (message.read || message.timestamp > lastReadTime) || message.sentByMe || autoPlayed -> {
                        holder.bindMessage(messages[position], position == playingPosition)
                        if (message.read) {
                            holder.setStatusVisible(true)
                        }
                    }

                    else -> {
                        playingPosition = position
                        autoPlayed = true
                        holder.bindMessage(messages[position], true)
                    }
                }

                // The long-click listener reads `messages[position]` with the position captured at
                // bind time and does nothing when the body is null, though it still consumes the
                // event.
                holder.itemView.setOnLongClickListener {
                    val chatMessage = messages[position] as ChatMessage
                    chatMessage.body?.let {
                        itemChangeListener.onMessageLongClick(
                            it,
                            holder.messageView
                        )
                    }
                    true
                }
            }
        }

        // The audio click is attached after the type switch so both audio branches get it.
        if (holder is AudioViewHolder) {
            holder.itemView.setOnClickListener { view ->
                audioViewHolder = holder
                onAudioItemClick(position, view)
            }
        }
    }

    private fun onAudioItemClick(position: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        val voiceMessage = messages[position] as VoiceMessage
        // A click while loading changes nothing and only refreshes the holder's state display.
        if (voiceMessage.state == VoiceMessageState.LOADING) {
            audioViewHolder.updateState(VoiceMessageState.LOADING)
            return
        }
        // `STOPPED` goes to `LOADING` and starts playback through the listener. Any other state
        // that is not `LOADING` goes to `STOPPED` and stops it.
        val newState =
            if (voiceMessage.state == VoiceMessageState.STOPPED) VoiceMessageState.LOADING else VoiceMessageState.STOPPED
        voiceMessage.state = newState
        if (voiceMessage.state == VoiceMessageState.LOADING) {
            itemChangeListener.onVoicePlay((messages[position] as VoiceMessage))
        } else {
            itemChangeListener.onVoiceStop()
        }
        // Rebinds only this row, so the highlight and state of other rows stay as they were.
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1 and 2 share `ChatViewHolder` with different layouts. Type 7 (image not sent by
        // me) uses `ImageMessageViewHolder`, and type 8 (image sent by me) uses
        // `ImageMessageOpponentViewHolder`. Type 3 and any unlisted value reach the order-status
        // holder.
        return when (viewType) {
            1 -> {
                ChatViewHolder(
                    inflater.inflate(
                        R.layout.l,
                        parent,
                        false
                    )
                )
            }

            2 -> {
                ChatViewHolder(
                    inflater.inflate(
                        R.layout.m,
                        parent,
                        false
                    )
                )
            }

            4 -> {
                AdditionalNoteItemViewHolder(
                    inflater.inflate(
                        R.layout.i,
                        parent,
                        false
                    )
                )
            }

            5 -> {
                AudioViewHolder(
                    inflater.inflate(
                        R.layout.j,
                        parent,
                        false
                    )
                )
            }

            6 -> {
                AudioViewHolder(
                    inflater.inflate(
                        R.layout.k,
                        parent,
                        false
                    )
                )
            }

            7 -> {
                ImageMessageViewHolder(
                    inflater.inflate(
                        R.layout.o,
                        parent,
                        false
                    ), itemChangeListener
                )
            }

            8 -> {
                ImageMessageOpponentViewHolder(
                    inflater.inflate(
                        R.layout.p,
                        parent,
                        false
                    ), itemChangeListener
                )
            }

            else -> {
                ChatOrderStatusViewHolder(
                    inflater.inflate(
                        R.layout.n,
                        parent,
                        false
                    )
                )
            }
        }
    }

    fun setLastReadTime(time: Long) {
        resetPlayback()
        lastReadTime = time
        notifyDataSetChanged()
    }

    /**
     * Renames only the first image with the temporary id and clears its `read` and `flagged`
     * flags; an unknown id changes nothing.
     */
    fun updateImageMessageId(tempId: String, finalId: String) {
        for (i in messages.indices) {
            val message = messages[i]
            if (message is ImageMessage && message.id == tempId) {
                message.id = finalId
                message.read = false
                message.flagged = false
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Sets `flagged` on the first image with the temporary id, keeping that id so the row can
     * still be found by it.
     */
    fun markImageFailed(tempId: String) {
        for (i in messages.indices) {
            val message = messages[i]
            if (message is ImageMessage && message.id == tempId) {
                message.read = false
                message.flagged = true
                notifyItemChanged(i)
                break
            }
        }
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible = visible
        // The note footer flag is applied only to the last row.
        notifyItemChanged(itemCount - 1)
    }

    fun updateVoiceState(id: String, state: VoiceMessageState) {
        for (i in messages.indices) {
            val message = messages[i]
            if (message is VoiceMessage && message.fileId == id) {
                // Notifies only when the state really changes, so repeated updates with the same
                // state do not rebind.
                if (message.state != state) {
                    message.state = state
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    fun resolveVoiceMessage(tempId: String, finalId: String) {
        // If another voice entry already carries the final id, the temporary entry is removed
        // instead of renamed, which leaves a single entry for that file. Otherwise the temporary
        // entry takes the final id and is marked unread.
        val exists = messages.any { (it as? VoiceMessage)?.fileId == finalId }
        for (i in messages.indices) {
            val message = messages[i]
            if (message is VoiceMessage && message.fileId == tempId) {
                if (exists) {
                    messages.removeAt(i)
                    notifyDataSetChanged()
                } else {
                    message.fileId = finalId
                    message.read = false
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    companion object {
        private const val MESSAGE_TYPE_AUDIO = "audio"
        private const val MESSAGE_TYPE_IMAGE = "picture"
        private const val MESSAGE_TYPE_ORDER_STATUS = "order_status"
        private const val MESSAGE_TYPE_NOTE = "additional_notes"
    }
}
