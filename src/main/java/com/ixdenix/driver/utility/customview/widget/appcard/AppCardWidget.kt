/*
 * Horizontal card carousel that, given more than one card, snaps one page at a time and advances
 * itself after a four-second delay. setData stores the count, wires up the snap helper and the
 * scroll listener, then installs the adapter. After that, the listener reschedules the delayed
 * advance each time scrolling settles to idle, and cancels it while the user drags or flings. The
 * handler, runnable and listener all run on the main looper and share itemCount and
 * autoScrollPending. Callers end the cycle with stopAutoScroll or detachAutoScroll.
 */
package com.ixdenix.driver.utility.customview.widget.appcard

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.onscreencard.Card
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.NavigationUtil

class AppCardWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private lateinit var recyclerView: RecyclerView
    /**
     * Number of cards from the last setData. It is zero until then, which keeps shouldAutoScroll
     * false, so the runnable's modulo is never reached with zero.
     */
    private var itemCount: Int = 0

    private val handler = Handler(Looper.getMainLooper())
    private val layoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    // is auto scroll pending?
    private var autoScrollPending: Boolean = false

    /**
     * The idle state that follows the runnable's own smooth scroll also lands here, and that
     * re-post is what keeps the carousel looping.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    startAutoScroll()
                }

                else -> {
                    // Some user interaction has taken place or the user is currently scrolling,
                    // lets stop the auto scroll runnable.
                    if (autoScrollPending) {
                        stopAutoScroll()
                    }
                }
            }
        }
    }

    private val autoScrollRunnable = Runnable {
        if (shouldAutoScroll) {
            // Example with 3 cards: visible position 2 gives (2 + 1) % 3 = 0, wrapping back to the
            // first card. When no item is completely visible, the call returns -1, and (-1 + 1) %
            // 3 also gives 0.
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val nextPosition = (currentPosition + 1) % itemCount
            recyclerView.smoothScrollToPosition(if (nextPosition >= itemCount) 0 else nextPosition)
        }
    }

    private val shouldAutoScroll: Boolean
        get() = itemCount > 1

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_app_card_widget, this, true)
        bindRecyclerView()
    }

    private fun bindRecyclerView() {
        recyclerView = findViewById(R.id.good_news_recycler_view)
    }

    /**
     * Cancels the pending advance but leaves the scroll listener attached, so the next idle state
     * schedules it again.
     */
    fun stopAutoScroll() {
        autoScrollPending = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Removes both the listener and any pending advance, so nothing restarts auto scroll until
     * setData adds the listener back.
     */
    fun detachAutoScroll() {
        recyclerView.removeOnScrollListener(scrollListener)
        handler.removeCallbacks(autoScrollRunnable)
    }

    fun startAutoScroll() {
        if (shouldAutoScroll) {
            // postDelayed returns whether the runnable was queued, and that result becomes the
            // pending flag checked by the scroll listener.
            autoScrollPending = handler.postDelayed(
                autoScrollRunnable,
                AUTO_SCROLL_DELAY_MILLIS
            )
        }
    }

    private companion object {
        const val AUTO_SCROLL_DELAY_MILLIS = 4_000L
    }


    /**
     * A single card or an empty list skips the snapping and timer setup entirely. AppCardAdapter
     * then stretches a lone card to full width.
     */
    fun setData(cards: ArrayList<Card>) {
        itemCount = cards.size

        if (shouldAutoScroll) {
            // Removing the old listener first keeps repeated setData calls from stacking duplicate
            // listeners.
            detachAutoScroll()
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, and a helper from an earlier setData would have set
            // one.
            recyclerView.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(scrollListener)
            startAutoScroll()

        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = AppCardAdapter(cards, object : ItemClickListener<String?> {
            override fun onItemClick(item: String?) {
                // Cards without a link do nothing when tapped. The handler casts the widget's
                // context to Activity, which throws ClassCastException if the widget was inflated
                // with any other context.
                if (item.isNullOrEmpty()) return
                NavigationUtil.handleDeepLink(context as Activity, item, false)
            }
        })
    }
}
