/*
 * The row kinds for the due statement list; each row object reports which constant applies to it.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.model

interface DueStatementViewType {
    val viewType: Int

    companion object {
        const val VIEW_TYPE_DUE_STATEMENT_TITLE = 1
        const val VIEW_TYPE_DUE_STATEMENT_ITEM = 2
    }
}
