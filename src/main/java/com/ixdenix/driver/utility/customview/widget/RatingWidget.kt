/*
 * A yes/no rating control that inflates widget_rating into itself and listens for taps on the yes
 * and no containers. A tap restyles both cards, icons and texts so only the tapped side looks
 * selected. It then records a numeric rating state and notifies the optional callback. Both
 * constructors call setupViews, so the views and listeners are ready before any click can arrive.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R

class RatingWidget : RelativeLayout, View.OnClickListener {

    private lateinit var yesContainer: LinearLayout
    private lateinit var noContainer: LinearLayout

    private lateinit var yesIcon: ImageView
    private lateinit var yesText: TextView
    private lateinit var yesCard: CardView

    private lateinit var noIcon: ImageView
    private lateinit var noText: TextView
    private lateinit var noCard: CardView

    private var ratingCallback: RatingCallback? = null
    /**
     * -1 means nothing has been chosen yet; selectYes sets it to 5 and selectNo sets it to 1.
     */
    private var ratingState: Int = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        // With attachToRoot set to true, inflate adds the layout as a child of this widget and
        // returns this widget, so rootView.findViewById and the plain findViewById calls below
        // search the same tree.
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_rating, this, true)
        yesCard = rootView.findViewById(R.id.cv_yes_card)
        noCard = rootView.findViewById(R.id.cv_no_card)
        yesIcon = findViewById(R.id.iv_yes_icon)
        noIcon = findViewById(R.id.iv_no_icon)
        yesText = findViewById(R.id.tv_yes_text)
        noText = findViewById(R.id.tv_no_text)
        yesContainer = findViewById(R.id.ll_yes_container)
        noContainer = findViewById(R.id.ll_no_container)
        // Clicks are caught on the containers rather than on the cards or icons, and onClick tells
        // the two apart by comparing the clicked view with these fields.
        yesContainer.setOnClickListener(this)
        noContainer.setOnClickListener(this)
    }

    /**
     * Both sides are restyled on every call, so a yes chosen earlier is visibly cleared when no is
     * tapped.
     */
    private fun selectNo() {
        ratingState = 1
        yesCard.setCardBackgroundColor(resources.getColor(R.color.white))
        noCard.setCardBackgroundColor(resources.getColor(R.color.currant_red_5))
        noIcon.setImageResource(R.drawable.ic_no)
        yesIcon.setImageResource(R.drawable.ic_yes_un)
        noText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.manatee_3
            )
        )
        yesText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.mine_shaft_3
            )
        )
    }

    /**
     * Mirrors selectNo: yes gets its selected colours and icon, and no falls back to its
     * unselected look.
     */
    private fun selectYes() {
        ratingState = 5
        yesCard.setCardBackgroundColor(resources.getColor(R.color.aquamarine_5))
        noCard.setCardBackgroundColor(resources.getColor(R.color.white))
        yesIcon.setImageResource(R.drawable.ic_yes)
        noIcon.setImageResource(R.drawable.ic_no_un)
        yesText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.chrysoprase_3
            )
        )
        noText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.mine_shaft_3
            )
        )
    }

    /**
     * Passing null removes the listener, but taps still restyle the widget.
     */
    fun setRatingListener(ratingCallback: RatingCallback?) {
        this.ratingCallback = ratingCallback
    }

    /**
     * Views other than the two containers fall through the when and are ignored. The styling runs
     * before the callback, so a listener already sees the new selection on screen.
     */
    override fun onClick(view: View) {
        when (view) {
            yesContainer -> {
                selectYes()
                ratingCallback?.onYesSelected()
            }
            noContainer -> {
                selectNo()
                ratingCallback?.onNoSelected()
            }
        }
    }

    interface RatingCallback {
        fun onNoSelected()
        fun onYesSelected()
    }
}
