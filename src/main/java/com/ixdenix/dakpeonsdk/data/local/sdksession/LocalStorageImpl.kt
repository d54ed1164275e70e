/*
 * Caches the popup entity in the key-value store together with the time it was saved, and drops it
 * once that time is more than 60 minutes old. Saving and reading both lock on this instance so the
 * entity and its timestamp stay paired. removePopUp reads, edits and re-saves the entity, which
 * also renews its saved time.
 */
package com.ixdenix.dakpeonsdk.data.local.sdksession

import com.google.gson.reflect.TypeToken
import com.ixdenix.dakpeonsdk.data.entity.PopupEntity
import com.ixdenix.dakpeonsdk.data.local.datastore.KeyValueDataStore
import com.ixdenix.dakpeonsdk.util.CommonTasks
import java.util.concurrent.TimeUnit

class LocalStorageImpl(private val keyValueDataStore: KeyValueDataStore) : LocalStorage {

    companion object {
        private const val MAX_CACHE_EXPIRED_TIME_MINUTES = 60L
        const val IS_DATA_ALREADY_FETCHED = "is_data_already_fetched"

        private const val POPUP_ENTITY = "pop_up_entity"
        private const val LAST_DATA_SAVED_TIME = "last_data_saved_time"
    }


    private fun getLastDataSavedTime(): Long {
        return keyValueDataStore.getLong(LAST_DATA_SAVED_TIME)
    }

    private fun setLastDataSavedTime(time: Long) {
        keyValueDataStore.putLong2(LAST_DATA_SAVED_TIME, time)
    }

    override fun setDataAlreadyFetched(value: Boolean) {
        keyValueDataStore.putBoolean2(IS_DATA_ALREADY_FETCHED, value)
    }

    override fun savePopupEntity(value: PopupEntity?) {
        synchronized(this) {
            keyValueDataStore.putObject(POPUP_ENTITY, value)
            setLastDataSavedTime(CommonTasks.currentTimeMillis())
        }
    }

    override fun isDataAlreadyFetched(): Boolean = keyValueDataStore.getBoolean(IS_DATA_ALREADY_FETCHED)

    override fun clear() {
        keyValueDataStore.clear()
    }

    override fun removePopUp(popUpKey: String, id: Long) {
        // Returns without writing when the cache is expired or empty, or when no list exists under
        // popUpKey.
        val popUpEntity = getPopupEntity() ?: return
        val popUpList = popUpEntity.getData().getPopups().popUpsList[popUpKey] ?: return
        val popUpListIterator = popUpList.listIterator()


        while (popUpListIterator.hasNext()){
            if (popUpListIterator.next().getId() == id){
                popUpListIterator.remove()
                // Only the first popup with a matching id is removed.
                break
            }
        }
        // Saving happens even if no id matched, which still resets the saved time.
        savePopupEntity(popUpEntity)
    }

    override fun getPopupEntity(): PopupEntity? {
        synchronized(this) {
            // Example: saved at 1,000,000 ms and read at 4,600,000 ms gives 3,600,000 ms, exactly
            // 60 minutes, so the data is kept; a missing timestamp reads as -1, making the gap
            // exceed the limit.
            val keepData = CommonTasks.currentTimeMillis() - getLastDataSavedTime() <= TimeUnit.MINUTES.toMillis(MAX_CACHE_EXPIRED_TIME_MINUTES)
            if (keepData) {
                return keyValueDataStore.getObject(POPUP_ENTITY, object : TypeToken<PopupEntity>() {}) as PopupEntity?
            } else keyValueDataStore.remove2(POPUP_ENTITY)
        }
        return null
    }
}
