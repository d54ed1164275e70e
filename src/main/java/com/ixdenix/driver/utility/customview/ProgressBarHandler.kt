/*
 * Puts a loading overlay on an Activity's root view and spins its image while shown. The
 * constructor inflates the overlay, attaches it and hides it; show() and hide() then toggle its
 * visibility and the rotation.
 */
package com.ixdenix.driver.utility.customview

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.ixdenix.driver.R

/**
 * The context must be an Activity, because the cast in init throws otherwise.
 */
class ProgressBarHandler(context: Context) {
    private val progressView: View
    private val spinnerImage: ImageView

    fun show() {
        progressView.visibility = View.VISIBLE
        // The image turns once every 600 ms around its center until hide().
        // AccelerateInterpolator(2.0) speeds up within each turn, and each show() replaces any
        // rotation already running.
        val anim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
            .5f
        )
        anim.interpolator = AccelerateInterpolator(2.0f)
        anim.duration = 600
        anim.repeatCount = Animation.INFINITE
        spinnerImage.startAnimation(anim)
    }

    fun hide() {
        spinnerImage.clearAnimation()
        progressView.visibility = View.GONE
    }

    init {
        val rootView: View =
            (context as Activity).findViewById<View>(android.R.id.content).rootView
        val viewGroup = rootView as ViewGroup
        progressView =
            LayoutInflater.from(context).inflate(R.layout.loading_progress, viewGroup, false)
        spinnerImage = progressView.findViewById(R.id.spinner)
        // The elevation raises the overlay above siblings that have a lower elevation.
        progressView.elevation = context.resources.getDimensionPixelOffset(R.dimen.dimen_10dp).toFloat()
        viewGroup.addView(progressView)
        // The overlay starts hidden, so nothing shows until show() is called.
        hide()
    }
}
