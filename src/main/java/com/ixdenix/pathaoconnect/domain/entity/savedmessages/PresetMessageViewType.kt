package com.ixdenix.pathaoconnect.domain.entity.savedmessages

/**
 * A base view type for preset messages.
 */
abstract class PresetMessageViewType {
    /**
     * Each subclass returns one of the constants below so a list can pick its layout by type.
     */
    abstract val viewType: Int

    /**
     * The values must stay distinct, or suggestions and saved messages would share a layout.
     */
    companion object {
        /**
         * The viewType for items which display a suggestion
         */
        const val SUGGESTION_VIEW = 1

        /**
         * The viewType for items which display a saved message which already exists
         */
        const val CONTENT_VIEW = 2
    }
}
