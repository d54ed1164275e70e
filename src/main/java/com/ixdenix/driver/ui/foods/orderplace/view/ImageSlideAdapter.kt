/*
 * Shows an order's images in a ViewPager, one full-size ImageView per image. Each page loads the
 * image's original URL with a placeholder and is registered with Zoomy when created. destroyItem
 * removes and unregisters that same view, so a page's registration lasts only while it is
 * attached.
 */
package com.ixdenix.driver.ui.foods.orderplace.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.ablanco.zoomy.Zoomy
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.Image
import com.ixdenix.driver.utility.loadImage

class ImageSlideAdapter(
    private val context: Context,
    private val images: List<Image>
) : PagerAdapter() {

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the page key, so a view matches only its
        // own key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.loadImage(images[position].imageOriginal, R.drawable.placeholder_prescription)

        // The cast throws unless context is an Activity; the fragment passes requireActivity().
        val zoomyBuilder = Zoomy.Builder(context as Activity).enableImmersiveMode(false).target(view)
        zoomyBuilder.register()

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val currentView = `object` as View
        container.removeView(currentView)
        // Pairs with register in instantiateItem, so the view is unregistered when it leaves the
        // pager.
        Zoomy.unregister(currentView)
    }
}
