/*
 * Shows a scrolling wheel of items in a full-screen translucent dialog and reports the chosen item
 * to the screen that opened it. A Builder collects the adapter, callback, texts, initial position
 * and style, and the constructor copies them into read-only fields. onCreateView inflates the
 * layout, looks up the views, applies the style and click listeners, and then setupViews fills in
 * texts, attaches the adapter and scrolls to the start item. The callback hears onItemSelected
 * when a scroll settles and once at start, onItemConfirmed from the positive button and onCancel
 * from the negative one. The callback is dropped when the view is destroyed.
 */
package com.ixdenix.datepicker.anypicker

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.common.IxdenixRecyclerView
import com.ixdenix.datepicker.R
import com.ixdenix.datepicker.datepicker.IDatePickerDialog.StyleType

class AnyPickerDialog<T>(builder: Builder<T>) : DialogFragment() {

    /**
     * The fragment manager makes a shown dialog again through this constructor (after a rotation
     * or a process restore). The list and callback belong to the screen that built the picker and
     * are not kept, so the picker made again closes without showing (see onCreate).
     */
    constructor() : this(Builder(object : CyclicAnyListAdapter<T>(ArrayList()) {
        override fun bindItem(holder: CyclicAnyListAdapter.CyclicItemHolder?, item: Any?, position: Int) {}
    }, null))

    private lateinit var tvPickerTitle: TextView
    private lateinit var btnPositive: TextView
    private lateinit var btnNegative: TextView
    private lateinit var rvAny: IxdenixRecyclerView

    /**
     * Copied once from the builder, so later builder calls do not change a dialog that is already
     * built.
     */
    private val adapter: CyclicAnyListAdapter<T> = builder.adapter
    /**
     * Nullable and mutable so onDestroyView can clear it, after which scroll and click events
     * reach no one.
     */
    private var callback: AnyCallback<T>? = builder.callback
    private val title: String? = builder.title
    private val positiveText: String? = builder.positiveText
    private val negativeText: String? = builder.negativeText
    private val initialPosition: Int = builder.initialPosition
    private val styleType: StyleType? = builder.styleType

    interface AnyCallback<T> {
        fun onItemSelected(view: TextView, item: T)
        fun onItemConfirmed(item: T, position: Int)
        fun onCancel()
    }

    private fun bindClickListeners() {
        btnNegative.setOnClickListener { view ->
            callback?.onCancel()
            dismiss()
        }
        // A tap while the user is still scrolling neither confirms nor closes the dialog, so only
        // a settled wheel can be confirmed. wrapPosition turns the endless list's raw position
        // into a real index, e.g. 3 items at raw position 7 gives 1.
        btnPositive.setOnClickListener { view ->
            if (!rvAny.isUserScrolling && callback != null) {
                val position = adapter.wrapPosition(rvAny.position)
                callback?.onItemConfirmed(adapter.getItem(position), position)
            }
            if (!rvAny.isUserScrolling) {
                dismiss()
            }
        }
    }

    /**
     * A null style, or any style not listed, keeps the layout's own colours and backgrounds.
     */
    private fun applyStyle(view: View, styleType: StyleType?) {
        when (styleType) {
            StyleType.DRIVER -> {
                btnPositive.setBackgroundColor(Color.TRANSPARENT)
                btnPositive.setTextColor(ContextCompat.getColor(requireContext(), R.color.c))
                btnNegative.setBackgroundColor(Color.TRANSPARENT)
                btnNegative.setTextColor(ContextCompat.getColor(requireContext(), R.color.b))
                val pickerFooterView = view.findViewById<View>(R.id.a)
                pickerFooterView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.f))
            }
            StyleType.PAY -> {
                btnPositive.setBackgroundResource(R.drawable.a)
                btnPositive.isAllCaps = false
                btnNegative.setBackgroundResource(R.drawable.b)
                btnNegative.setTextColor(ContextCompat.getColor(requireContext(), R.color.e))
                btnNegative.isAllCaps = false
            }
            else -> {}
        }
    }

    /**
     * Must run after inflation and before setupViews, because setupViews uses the lateinit views
     * assigned here.
     */
    private fun bindViews(view: View, styleType: StyleType?) {
        btnPositive = view.findViewById(R.id.f)
        btnNegative = view.findViewById(R.id.e)
        tvPickerTitle = view.findViewById(R.id.r)
        rvAny = view.findViewById(R.id.j)
        applyStyle(view, styleType)
        bindClickListeners()
    }

    /**
     * Called inside onCreateView, before the dialog's content view is set, which is when a window
     * feature can still be requested.
     */
    private fun requestNoTitle() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun setupViews() {
        // A null or empty text keeps the layout's default label.
        if (!TextUtils.isEmpty(positiveText)) {
            btnPositive.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            btnNegative.text = negativeText
        }
        if (!TextUtils.isEmpty(title)) {
            tvPickerTitle.text = title
        }
        val layoutManager = LinearLayoutManager(activity)
        rvAny.setLayoutManager(layoutManager)
        rvAny.setAdapter(adapter)
        rvAny.setUpSnappingWheel()
        // Passes the real number of items, not the Int.MAX_VALUE count the adapter reports to
        // RecyclerView.
        rvAny.setItemCount(adapter.realItemCount)
        rvAny.addScrollListener(object : IxdenixRecyclerView.ScrollListener {
            override fun onScrollStateChanged() {}
            // Maps the settled raw position back to a real index before looking up the item.
            override fun onUserScrollSettled() {
                if (callback != null) {
                    val item = adapter.wrapPosition(rvAny.position)
                    callback?.onItemSelected(tvPickerTitle, adapter.getItem(item))
                }
            }
        })
        // With the default of -1 no initial selection is reported. Any value from 0 up must be
        // below realItemCount, or getItem throws.
        if (initialPosition >= 0) {
            callback?.onItemSelected(tvPickerTitle, adapter.getItem(initialPosition))
        }
        // Scroll so that the initially selected item lands on the selection row
        val offset = Math.max(initialPosition, 0)
        val target = rvAny.getInitialVisiblePosition() + offset - 1
        rvAny.scrollToPosition(target)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent)
        // A non-null bundle means the fragment was recreated. Setting showsDialog to false stops
        // DialogFragment from showing a window for this empty instance.
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no third argument the view is attached only when container is non-null. A dialog
        // usually gets a null container, so the inflated root itself is returned.
        val view: View = inflater.inflate(R.layout.a, container)
        requestNoTitle()
        bindViews(view, styleType)
        setupViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window!!.setLayout(-1, -1)
        }
    }

    /**
     * Each setter stores one value and returns the same builder, so calls can be chained before
     * build().
     */
    class Builder<T>(val adapter: CyclicAnyListAdapter<T>, val callback: AnyCallback<T>?) {

        var title: String? = null
            private set
        var positiveText: String? = null
            private set
        var negativeText: String? = null
            private set
        var initialPosition = -1
            private set
        var styleType: StyleType? = null
            private set

        fun build(): AnyPickerDialog<*> {
            return AnyPickerDialog(this)
        }

        fun setInitialPosition(initialPosition: Int): Builder<T> {
            this.initialPosition = initialPosition
            return this
        }

        fun setNegativeText(negativeText: String?): Builder<T> {
            this.negativeText = negativeText
            return this
        }

        fun setTitle(title: String?): Builder<T> {
            this.title = title
            return this
        }

        fun setPositiveText(positiveText: String?): Builder<T> {
            this.positiveText = positiveText
            return this
        }

        fun setStyleType(styleType: StyleType?): Builder<T> {
            this.styleType = styleType
            return this
        }
    }
}
