package com.ixdenix.pathaoconnect.presentation.base

/**
 * The base class for all presenters.
 */
interface BasePresenter<T> {

	/**
	 * Binds presenter with a view.
	 *
	 * @param view the view associated with this presenter
	 */
	fun attachView(view: T)

	/**
	 * Drops the reference to the view.
	 */
	fun detachView(view: T)
}
