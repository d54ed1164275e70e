/*
 * Turns a JSON object whose keys each hold an array of popups into a Popups model keyed the same
 * way. Each value is parsed by a fresh Gson into an ArrayList of SinglePopUp, not through the
 * passed context.
 */
package com.ixdenix.dakpeonsdk.data.entity.customdeserilizer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixdenix.dakpeonsdk.data.entity.Popups
import com.ixdenix.dakpeonsdk.data.entity.SinglePopUp
import java.lang.reflect.Type

class PopUpsModelDeserializer : JsonDeserializer<Popups> {
    override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Popups {

        // Gson throws IllegalStateException here if the root element is not a JSON object.
        val jsonObject = jsonElement.asJsonObject
        val entrySet = jsonObject.entrySet()
        val popUpUpsHashMap = hashMapOf<String, ArrayList<SinglePopUp>>()

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SinglePopUp items rather than maps.
        val listOfObject = object : TypeToken<ArrayList<SinglePopUp>>() {}.type

        entrySet.forEach {
            popUpUpsHashMap[it.key] = gson.fromJson(it.value, listOfObject)
        }

        return Popups(popUpsList = popUpUpsHashMap)
    }
}
