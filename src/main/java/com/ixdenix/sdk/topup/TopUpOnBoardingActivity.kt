/*
 * Shows the top-up onboarding screen, started through launch. After the first layout pass it
 * checks whether the illustration and the title overlap on screen. If they do, it lets the
 * illustration shrink and pins it above the title. The continue button goes back through
 * IxdenixTopUpSdk.openTopUpScreen and finishes this activity.
 */
package com.ixdenix.sdk.topup

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.ActivityTopUpOnBoardingBinding
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity

class TopUpOnBoardingActivity: TopUpBaseActivity() {
    private lateinit var binding: ActivityTopUpOnBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopUpOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // post defers the check until after layout, when measured sizes and screen positions have
        // been set.
        binding.contentLayout.post {
            if (viewsOverlap(binding.illustrationImageView, binding.titleTextView)) {
                adjustIllustrationWidth()
            }
        }

        binding.continueButton.setOnClickListener {
            // Goes back through openTopUpScreen instead of starting TopUpMainActivity directly, so
            // the SDK's screen choice is applied.
            IxdenixTopUpSdk.getInstance().openTopUpScreen(this)
            finish()
        }
    }

    private fun viewsOverlap(view1: View, view2: View): Boolean {
        val location1 = IntArray(2)
        val location2 = IntArray(2)

        view1.getLocationOnScreen(location1)
        view2.getLocationOnScreen(location2)

        val rect1 = getViewRect(view1, location1)
        val rect2 = getViewRect(view2, location2)

        // True when the rectangles share any area; intersect also shrinks rect1 to the overlap,
        // which is not used afterwards.
        return rect1.intersect(rect2)
    }

    private fun getViewRect(view: View, location: IntArray): Rect {
        return Rect(
            location[0], location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight
        )
    }

    private fun adjustIllustrationWidth() {
        val image = binding.illustrationImageView

        val params = image.layoutParams
        // A width of 0 makes ConstraintLayout size the image from its constraints, so the new
        // bottom constraint can narrow it.
        params.width = 0

        image.layoutParams = params

        val margin = resources.getDimensionPixelSize(R.dimen.c)

        val set = ConstraintSet()

        set.clone(binding.contentLayout)

        // Ties the illustration's bottom to the title's top with the R.dimen.c margin, keeping the
        // two views apart.
        set.connect(
            binding.illustrationImageView.id,
            ConstraintSet.BOTTOM,
            binding.titleTextView.id,
            ConstraintSet.TOP,
            margin
        )

        set.applyTo(binding.contentLayout)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, TopUpOnBoardingActivity::class.java))
            context.applyExitTransition()
        }
    }
}
