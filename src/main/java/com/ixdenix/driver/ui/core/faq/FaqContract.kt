/*
 * Declares the FAQ screen's MVP pair: the presenter's only request is loadFaqs, and the view
 * receives the result through showFaqs.
 */
package com.ixdenix.driver.ui.core.faq

import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface FaqContract {
    interface FaqPresenter : MvpPresenter<FaqView> {
        fun loadFaqs()
    }

    interface FaqView : MvpView {
        fun showFaqs(faqs: ArrayList<Faq>)
    }
}
