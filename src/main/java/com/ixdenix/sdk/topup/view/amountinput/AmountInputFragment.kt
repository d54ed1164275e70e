/*
 * Renders the amount step of a top-up as a collapsible panel with an amount field, a horizontal
 * row of suggested amounts, a helper line and a subtitle. The fragment acts as a passive view. In
 * onCreate it builds its presenter and hands it the parent fragment, or the host activity when
 * there is none, as the listener. It forwards typed amounts, suggestion taps and continue taps to
 * the presenter and carries out the calls the presenter makes back. Presenter state survives
 * recreation in a nested bundle. The panel look is switched by expandPanel and collapsePanel, and
 * the public accordion helpers reach them through the presenter.
 */
package com.ixdenix.sdk.topup.view.amountinput

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpFragmentAmountInputBinding
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.utils.LinearItemOffsetDecoration
import com.ixdenix.sdk.topup.utils.getColorCompat
import com.ixdenix.sdk.topup.utils.hideKeyboard
import com.ixdenix.sdk.topup.utils.setupHideKeyboardOnTouch
import com.ixdenix.sdk.topup.utils.toggleSoftKeyboard
import com.ixdenix.sdk.topup.view.OnTopUpEntityChangeListener
import com.ixdenix.sdk.topup.widget.TopUpAmountEditText

internal class AmountInputFragment :
    Fragment(),
    AmountInputContract.AmountInputView {
    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws outside that window, which
     * is why the delayed focus callback checks view first.
     */
    private var _binding: TopUpFragmentAmountInputBinding? = null
    private val binding get() = _binding!!
    private var suggestionAdapter: AmountSuggestionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TopUpFragmentAmountInputBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Assigned in onCreate, which runs before onCreateView, so the listeners wired in
     * onViewCreated always find it.
     */
    private lateinit var presenter: AmountInputContract.AmountInputPresenter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.amountInput.isFocusableInTouchMode = true
        // The value 4 is LayoutTransition.CHANGING. It animates layout changes in the content
        // container, such as the padding and visibility switches made by the panel methods.
        binding.content.layoutTransition.enableTransitionType(4)
        setupListeners()
        setupSuggestionRecyclerView()

        setupHideKeyboardOnTouch(binding.rootLayout, activity)

        // The presenter learns that the view is ready only after the delay from the integer
        // resource, not directly in onViewCreated.
        Handler(Looper.getMainLooper()).postDelayed(::requestFocusDelayed, resources.getInteger(R.integer.a).toLong())
    }

    private fun requestFocusDelayed() {
        // The view may already be destroyed when the delay ends; in that case the callback does
        // nothing.
        if (view != null) {
            presenter.onViewReady()
        }
    }

    private fun rotateView(view: View, rotation: Float) {
        view.animate()
            .rotation(rotation)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Example: expanding turns the icon from 180 to 360, which is then snapped to
                    // 0 with the same look. The next collapse turns 0 to 180, and the next expand
                    // again makes a half turn rather than a full one.
                    if (view.rotation == 360f) {
                        view.rotation = 0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .start()
    }

    /**
     * Sets up the listeners of the amount input and of [binding.divider].
     *
     * - Delegates amount changes to the presenter.
     * - Handles user clicks on the amount field to enable focus and show the keyboard.
     * - Forwards clicks on [binding.divider] to the presenter.
     */
    private fun setupListeners() {
        binding.amountInput.setOnAmountChangeListener(
            object : TopUpAmountEditText.OnAmountChangeListener {
                override fun onAmountChanged(amount: Int) {
                    presenter.onAmountChanged(amount)
                }

                override fun onAmountCleared() {
                    // A cleared field reaches the presenter as a null amount, not as 0.
                    presenter.onAmountChanged(null)
                }

                override fun onAmountRestored() {}
            },
        )

        binding.amountInput.setOnClickListener { onAmountFieldClicked(it) }

        binding.divider.setOnClickListener { onContinueButtonClicked(it) }
    }

    /**
     * Handles user taps on the amount input field.
     *
     * Ensures the field is focusable and, if not already focused, requests focus and shows the keyboard.
     */
    private fun onAmountFieldClicked(view: View) {
        // clearInputFocus turns touch focus off, so a tap turns it back on before focusing.
        binding.amountInput.isFocusableInTouchMode = true
        if (!binding.amountInput.isFocused) {
            requestInputFocus()
        }
    }

    /**
     * Informs the presenter about the click.
     */
    private fun onContinueButtonClicked(view: View) {
        presenter.onContinueClicked()
    }

    private fun setupSuggestionRecyclerView() {
        // Horizontal and not reversed, so suggestions run left to right, with spacing set by the
        // item decoration.
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        val spacing = resources.getDimensionPixelSize(com.ixdenix.sdk.R.dimen.b)
        binding.list.addItemDecoration(LinearItemOffsetDecoration(spacing))

        suggestionAdapter = AmountSuggestionAdapter()
        // A tapped suggestion goes to the presenter first, then the event is sent and the keyboard
        // is hidden.
        suggestionAdapter?.setOnSuggestionClickListener { position, amount ->
            presenter.onSuggestionSelected(position, amount)
            IxdenixTopUpSdk.getInstance().dispatchEvent("TV2_SelectAmount")
            hideKeyboard(activity)
        }
        binding.list.adapter = suggestionAdapter
    }

    private fun initPresenter(parentContract: OnTopUpEntityChangeListener?) {
        presenter = AmountInputPresenterImpl()
        // The presenter watches the lifecycle before the view and listener are attached.
        presenter.observeLifecycle(this)
        presenter.attachView(this, parentContract)
    }

    private fun setHelperText(
        text: String?,
        color: Int,
        strokeColor: Int,
        visibility: Int,
    ) {
        binding.amountInput.setStrokeColor(strokeColor)
        binding.titleText.setTextColor(requireContext().getColorCompat(color))
        binding.titleText.text = text
        binding.titleText.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A nested fragment reports to its parent fragment; otherwise it reports to the host
        // activity. If that holder does not implement the listener, the presenter gets null.
        val parentContract: OnTopUpEntityChangeListener? =
            if (parentFragment == null) {
                context as? OnTopUpEntityChangeListener
            } else {
                parentFragment as? OnTopUpEntityChangeListener
            }

        initPresenter(parentContract)
        if (savedInstanceState != null) {
            // Restored after initPresenter, so the presenter already has its view and listener
            // when it reads the bundle.
            savedInstanceState.getBundle("saved_state_data")?.let { bundle -> presenter.restoreState(bundle) }
        }
    }
    override fun setAmount(amount: Int) {
        binding.amountInput.setAmount(amount)
    }

    override fun setSelectedSuggestion(position: Int) {
        suggestionAdapter?.setSelectedPosition(position)
    }
    override fun showMinimumAmount(minAmount: Int) {
        // The minimum is shown in subtitleText, which collapsePanel makes visible and expandPanel
        // makes invisible.
        val text = getString(R.string.i, minAmount)
        binding.subtitleText.text = text
    }
    override fun clearMinimumAmount() {
        binding.subtitleText.text = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putBundle("saved_state_data", presenter.getSavedState())
    }
    override fun showAllowedRange(range: IntRange) {
        // Example: for range 10..500, the message is formatted with 10 and 500, in the neutral
        // colors.
        setHelperText(
            text = getString(R.string.E, range.first, range.last),
            color = R.color.g,
            strokeColor = R.color.h,
            visibility = View.VISIBLE,
        )
    }

    override fun requestInputFocus() {
        binding.amountInput.requestFocus()
        toggleSoftKeyboard(requireActivity())
    }

    override fun clearInputFocus() {
        binding.amountInput.clearFocus()
        // Turning off touch focus keeps a stray tap from refocusing the field until
        // onAmountFieldClicked turns it back on.
        binding.amountInput.isFocusableInTouchMode = false
    }

    /**
     * Uses the same text as showAllowedRange, so only the colors tell the error apart from the
     * hint.
     */
    override fun showRangeError(range: IntRange) {
        val message = getString(R.string.E, range.first, range.last)
        setHelperText(
            text = message,
            color = R.color.f,
            strokeColor = R.color.f,
            visibility = View.VISIBLE,
        )
    }

    override fun showSuggestions(suggestions: List<Int>) {
        suggestionAdapter?.submitAmounts(suggestions)
    }

    override fun clearSuggestions() {
        // Only clears the highlight; the list of suggested amounts stays as it is.
        suggestionAdapter?.clearSelection()
    }

    /**
     * Also expands the panel, because collapsePanel hides the helper text. A collapsed panel is
     * expanded through the presenter, so that its collapsed flag follows.
     */
    fun showErrorMessage(message: String) {
        setHelperText(
            text = message,
            color = com.ixdenix.sdk.R.color.f,
            strokeColor = com.ixdenix.sdk.R.color.f,
            visibility = View.VISIBLE,
        )
        if (binding.amountInput.visibility == View.GONE) presenter.onContinueClicked() else expandPanel()
    }
    override fun showInvalidAmount() {
        // Like hideHelperText, but with a different stroke color on the field.
        setHelperText(
            text = null,
            color = com.ixdenix.sdk.R.color.g,
            strokeColor = com.ixdenix.sdk.R.color.h,
            visibility = View.GONE,
        )
    }

    override fun hideHelperText() {
        setHelperText(
            text = null,
            color = com.ixdenix.sdk.R.color.g,
            strokeColor = com.ixdenix.sdk.R.color.a,
            visibility = View.GONE,
        )
    }

    override fun expandPanel() {
        rotateView(binding.amountAccordionIconView, 360f)
        binding.content.setPadding(
            binding.content.paddingLeft,
            binding.content.paddingTop,
            binding.content.paddingRight,
            resources.getDimensionPixelSize(com.ixdenix.sdk.R.dimen.a),
        )
        // subtitleText becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        binding.amountInput.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.INVISIBLE

        // Helper text returns only if it still has text, so a helper cleared by showInvalidAmount
        // or hideHelperText stays hidden.
        if (binding.titleText.text.isNotBlank()) {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun expandAccordion() {
        // Goes through the presenter instead of calling expandPanel, so the presenter's state
        // follows the panel.
        presenter.onExpand()
    }

    fun openAmountEditor() {
        // Calls presenter.onCollapse, not collapsePanel, so that the presenter records the change.
        presenter.onCollapse()
    }
    override fun collapsePanel() {
        rotateView(binding.amountAccordionIconView, 180f)
        binding.content.setPadding(
            binding.content.paddingLeft,
            binding.content.paddingTop,
            binding.content.paddingRight,
            0,
        )
        // Hiding amountInput also marks the panel as collapsed for showErrorMessage.
        binding.amountInput.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.list.visibility = View.GONE

        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun resetAmount() {
        // Clears the field text and leaves the helper text and suggestions untouched.
        binding.amountInput.clearText()
    }

    fun closeAccordion() {
        presenter.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; later binding access throws until the next
        // onCreateView.
        _binding = null
    }

    companion object {
        fun newInstance(): AmountInputFragment {
            return AmountInputFragment()
        }
    }
}
