package com.ixdenix.pathaoconnect.domain.usecases

import com.ixdenix.pathaoconnect.domain.executor.ThreadExecutor

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

/**
 * One CompositeDisposable holds every subscription this instance starts, so a single dispose
 * cancels them all.
 */
abstract class UseCase<T>
protected constructor(private val threadExecutor: ThreadExecutor) {

    private val disposables = CompositeDisposable()

    /**
     * Builds an [Single] which will be used when executing the current [UseCase]
     */
    protected abstract fun buildUseCase(): Single<T>

    /**
     * Executes the current use case
     */
    fun execute(observer: DisposableSingleObserver<T>) {
        // Now we will apply the appropriate schedulers as required by the app
        // Subscribe and Observe on scheduler threads(Thread request or the Main thread) respectively

        // Here we will be adding the Single that we build(subscribe and observe) on the background ( or any defined thread
        // From the ThreadExecutor's subscribe scheduler and then return the results on the Main Thread
        addDisposable(buildUseCase().subscribeOn(threadExecutor.subscribeScheduler)
                .observeOn(threadExecutor.observeScheduler)
                // We will return the result while subscribing
                .subscribeWith(observer))
    }

    /**
     * A null is ignored. If the composite is already disposed, RxJava disposes the added
     * subscription at once.
     */
    private fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * Dispose from current [UseCase] if it's running else the current
     * disposables will get stacked and will cause a memory leak
     */
    // This cleans up the resources of the Async processes depending on
    //the number of disposables the Use Case has(through the disposable)
    fun dispose() {
        // Once disposed, the composite cannot be reused. Any later execute on this instance is
        // cancelled at once, so create a new instance instead.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
