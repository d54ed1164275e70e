/*
 * A date header row in the due statement list, holding the formatted date text.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.model

class DueStatementTitleViewType(
    val title: String
) : DueStatementViewType {
    override val viewType: Int get() = DueStatementViewType.VIEW_TYPE_DUE_STATEMENT_TITLE
}
