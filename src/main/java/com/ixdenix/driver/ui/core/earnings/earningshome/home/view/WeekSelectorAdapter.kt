/*
 * Feeds DateRange items to a cyclic picker list, showing each week's getTitle() text in the
 * holder's text view.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.view

import com.ixdenix.datepicker.anypicker.CyclicAnyListAdapter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange

class WeekSelectorAdapter(weekList: ArrayList<DateRange>) :
    CyclicAnyListAdapter<DateRange>(weekList) {
    override fun bindItem(viewHolder: CyclicItemHolder?, item: Any?, position: Int) {
        viewHolder?.textView?.text = (item as DateRange).getTitle()
    }
}
