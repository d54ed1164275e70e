/*
 * Fetches the FAQ list for the attached view and routes the outcome to it. loadFaqs passes the
 * session's build number to the API helper and adds the returned subscription to the base
 * presenter's disposables. Both callbacks read activeView again when they fire, so a view that is
 * gone by the time the response arrives receives nothing. An empty list on success and an
 * ErrorModel without a message both end in the same no-items message.
 */
package com.ixdenix.driver.ui.core.faq.presenter

import android.text.TextUtils

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.faq.FaqContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FaqPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FaqContract.FaqView>(compositeDisposable, session, appEventTracker), FaqContract.FaqPresenter {

    private val apiHelper: CoreApiHelper = coreApiHelper
    override fun loadFaqs() {
        val view = activeView
        if (view != null) {
            view.hideProgressBar()
        }
        // The build number is sent as its decimal string.
        disposables.add(apiHelper.getFaqs(session.buildNumber.toString(), object : ApiCallBack<List<Faq>> {
            override fun onSuccess(faqs: List<Faq>) {
                this@FaqPresenterImpl.activeView?.let {
                    it.showProgressBar()
                    if (faqs.isEmpty()) {
                        it.showMessageRes(R.string.no_item_found_msg)
                    } else {
                        it.showFaqs(faqs as ArrayList<Faq>)
                    }
                }
            }

            override fun onError(t: Throwable) {
                val view = this@FaqPresenterImpl.activeView
                if (view != null) {
                    this@FaqPresenterImpl.activeView?.showProgressBar()

                    // An ErrorModel that has a message shows it as a toast, and every other
                    // throwable goes to the base class's handleError.
                    when (t) {
                        is ErrorModel -> {
                            if (TextUtils.isEmpty(t.errorMessage)) {
                                view.showMessageRes(R.string.no_item_found_msg)
                            } else {
                                t.errorMessage?.let { view.showToast(it) }
                            }
                        }
                        else -> {
                            handleError(t)
                        }
                    }
                }
            }
        }))
    }
}
