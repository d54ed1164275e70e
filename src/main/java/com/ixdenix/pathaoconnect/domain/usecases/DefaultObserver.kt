/*
 * Named base for observers that adds nothing to DisposableSingleObserver.
 */
package com.ixdenix.pathaoconnect.domain.usecases

import io.reactivex.observers.DisposableSingleObserver

abstract class DefaultObserver<T> : DisposableSingleObserver<T>()
