/*
 * Shows an AdjustDueMsg as two labels inflated into this RelativeLayout; each setValue call
 * overwrites both labels, putting the title in the first and the message in the second.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.databinding.WidgetAdjustViewWidgetBinding
import com.ixdenix.driver.domain.entity.today.AdjustDueMsg

class AdjustViewWidget(context: Context, set: AttributeSet?) : RelativeLayout(context, set) {

    private val binding: WidgetAdjustViewWidgetBinding = WidgetAdjustViewWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.root
    }

    fun setValue(dueMessage: AdjustDueMsg) {
        binding.secondLabel.setText(dueMessage.message)
        binding.firstLabel.setText(dueMessage.title)
    }
}
