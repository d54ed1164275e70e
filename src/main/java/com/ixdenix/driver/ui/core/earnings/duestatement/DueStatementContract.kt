/*
 * The MVP contract for the paged due statement: the view asks for a page by cursor pair and gets
 * back rows plus the cursors for the next page.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueItem

interface DueStatementContract {
    interface DueStatementPresenter : MvpPresenter<DueStatementView> {
        fun loadDues(lastId: Long?, lastBalance: Double?)
    }

    interface DueStatementView : MvpView {
        fun showDues(dueList: List<DueItem>, lastId: Long?, lastBalance: Double?)
        fun showEmptyState()
    }
}
