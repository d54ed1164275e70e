/*
 * RxJava error consumer that passes Retrofit HttpExceptions through errorFunction before callBack,
 * and hands every other throwable to callBack unchanged.
 */
package com.ixdenix.driver.utility

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException

class KotlinErrorHandler(private val callBack: (Throwable) -> Unit, private val errorFunction: (Throwable) -> Throwable) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        when (throwable) {
            is HttpException -> callBack(errorFunction(throwable))
            else -> callBack(throwable)
        }
    }
}
