package com.ixdenix.dakpeonsdk.data.entity

/**
 * The pop-ups of each target screen, keyed by screen name (see PopUpsModelDeserializer).
 */
data class Popups(val popUpsList: HashMap<String, ArrayList<SinglePopUp>>)
