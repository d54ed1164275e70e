/*
 * Takes each QuestRestaurantResponse an RxJava stream delivers and hands its restaurant list to
 * the stored callback's onSuccess.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.model.QuestRestaurantResponse
import com.ixdenix.driver.utility.KotlinErrorHandler
import io.reactivex.rxjava3.functions.Consumer

internal class RestaurantsForQuestHandler(private val callback: ApiCallBack<*>) : Consumer<QuestRestaurantResponse> {

    @Throws(Exception::class)
    override fun accept(t: QuestRestaurantResponse) {
        handleRestaurantsResponse(t)
    }

    /**
     * The callback's type argument is unknown, so it is cast to ApiCallBack<Any?>; this cast is
     * not checked, so onSuccess receives the list whatever element type the callback declares.
     */
    private fun handleRestaurantsResponse(response: QuestRestaurantResponse) {
        // A missing list or missing data falls back to an empty list
        (callback as ApiCallBack<Any?>).onSuccess(response.getData()?.getRestaurants() ?: ArrayList())
        KotlinErrorHandler(RestaurantsForQuestErrorReporter(callback), RestaurantsForQuestErrorParser(CoreErrorParser))
    }
}
