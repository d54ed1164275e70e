/*
 * Inflates the widget_food_new_book_slot layout into itself when created and adds no other
 * behaviour or state.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class FoodNewBookSlotWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_food_new_book_slot, this, true)
    }
}
