package com.ixdenix.pathaoconnect.domain.entity.savedmessages

/**
 * Item holding a suggested preset message
 */
data class PresetSuggestionItem(val message: String) : PresetMessageViewType() {
    /**
     * Always SUGGESTION_VIEW, never CONTENT_VIEW.
     */
    override val viewType: Int
        get() = SUGGESTION_VIEW
}
