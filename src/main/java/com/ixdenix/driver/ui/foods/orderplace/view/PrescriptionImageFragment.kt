/*
 * Shows an order's images in a full-screen pager with a page counter and previous and next arrows.
 * newInstance stores the FoodOrderDetail in the arguments, onCreate reads its images, and
 * onViewCreated builds the pager, wires the clicks and sets the state for page 0. Every page
 * change, whether from a swipe or an arrow tap, reaches updatePageState through onPageSelected,
 * which refreshes the counter and the arrows. binding is non-null only between onCreateView and
 * onDestroyView, and each binding!! relies on that.
 */
package com.ixdenix.driver.ui.foods.orderplace.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentPrescriptionImageBinding
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.entity.food.Image
import com.ixdenix.driver.utility.getParcelableCompat

class PrescriptionImageFragment : Fragment(), View.OnClickListener {

    companion object {
        private const val FOOD_ORDER_DETAILS = "food_order_detail"
        /**
         * The fragment should be created here. Without these arguments, images stays an empty
         * list.
         */
        fun newInstance(foodOrderDetail: FoodOrderDetail): PrescriptionImageFragment {
            val args = Bundle()
            args.putParcelable(FOOD_ORDER_DETAILS, foodOrderDetail)
            val prescriptionImageFragment = PrescriptionImageFragment()
            prescriptionImageFragment.arguments = args
            return prescriptionImageFragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentPrescriptionImageBinding? = null
    /**
     * Starts empty and is replaced in onCreate when the arguments carry an order detail.
     */
    private var images: List<Image> = ArrayList()

    // Dims and disables the arrow that would move past either end of the pager
    private fun updatePageState(currentPageIndex: Int) {
        // The single-image case is checked first because index 0 would then be both first and
        // last. With 3 images, index 0 disables previous, index 2 disables next, and index 1
        // enables both.
        updatePageCounter(currentPageIndex)
        if (images.size == 1) {
            disableView(binding!!.previousIv)
            disableView(binding!!.nextIv)
        } else if (currentPageIndex == 0) {
            disableView(binding!!.previousIv)
            enableView(binding!!.nextIv)
        } else if (currentPageIndex == images.size - 1) {
            disableView(binding!!.nextIv)
            enableView(binding!!.previousIv)
        } else {
            enableView(binding!!.nextIv)
            enableView(binding!!.previousIv)
        }
    }

    private fun disableView(view: View) {
        // Besides being dimmed, the disabled arrow ignores taps, so onClick is not reached for it.
        view.alpha = 0.5f
        view.isEnabled = false
    }

    private fun enableView(view: View) {
        view.alpha = 1f
        view.isEnabled = true
    }

    private fun updatePageCounter(currentSlide: Int) {
        // For example, index 0 of 3 images shows "1 OF 3".
        binding!!.pageCounterText.text = (currentSlide + 1).toString() + " OF " + images.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // If the arguments or the detail are missing, images keeps its empty default.
        if (arguments != null) {
            val foodOrderDetail: FoodOrderDetail? = arguments.getParcelableCompat(
                FOOD_ORDER_DETAILS,
                FoodOrderDetail::class.java
            )
            if (foodOrderDetail != null) {
                images = foodOrderDetail.images as List<Image>
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrescriptionImageBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets the old views go once the view is destroyed. Any binding!! after
        // this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps up to two pages on each side of the current one attached, together with their
        // loaded images and zoom registrations.
        binding!!.imagePager.offscreenPageLimit = 2
        // The pager gets the images read in onCreate, so this must run after onCreate.
        binding!!.imagePager.adapter = ImageSlideAdapter(requireActivity(), images)
        binding!!.closeButton.setOnClickListener(this)
        binding!!.previousIv.setOnClickListener(this)
        binding!!.nextIv.setOnClickListener(this)
        registerPageListener()
        // The first page is set up directly here rather than waiting for a page change.
        updatePageState(0)
    }

    private fun registerPageListener() {
        binding!!.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Both swipes and arrow taps end up here, which keeps the counter and the arrows
                // in step.
                updatePageState(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeButton -> {
                // Pops the top back stack entry immediately. If the fragment is detached, activity
                // is null and nothing happens.
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
            // Each arrow moves one page. The resulting page change calls onPageSelected, which
            // updates the counter and the arrows.
            R.id.previousIv -> binding!!.imagePager.currentItem  = binding!!.imagePager.currentItem - 1
            R.id.nextIv -> binding!!.imagePager.currentItem = binding!!.imagePager.currentItem + 1
            else -> {}
        }
    }
}
