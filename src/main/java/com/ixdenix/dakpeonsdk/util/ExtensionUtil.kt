/*
 * Converts dp to pixels and wires RxJava streams to run on the io scheduler and deliver on the
 * Android main thread.
 */
package com.ixdenix.dakpeonsdk.util

import android.content.Context
import com.ixdenix.dakpeonsdk.data.network.ApiCallBack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scales by densityDpi over 160 and truncates, so 16 dp at 480 dpi gives 16 times 3 = 48.
 */
fun dpToPx(context: Context, dp: Int): Int = (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()

fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Each emitted item reaches onSuccess and any error reaches onError, and the caller owns the
 * returned Disposable.
 */
fun <T : Any> Observable<T>.subscribeWithCallback(apiCallBack: ApiCallBack<T>): Disposable {
    return this.applySchedulers().subscribe(
        { data ->
            apiCallBack.onSuccess(data)
        },
        { throwable ->
            apiCallBack.onError(throwable)
        },
    )
}
