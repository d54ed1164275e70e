/*
 * Implements a chat input bar with text entry, suggestion chips, an attachment panel and a timed
 * recording mode, and reports user actions to a single MessageBoxWidgetListener. Text changes,
 * taps and touch gestures switch which child views of the inflated binding are visible, using the
 * flags quickReplyEnabled and presetEnabled that setOptions stores. startRecording posts a
 * main-thread runnable that advances recordTick every 100 ms and drives a progress bar and timer
 * label. stopRecording cancels that runnable and restores the input layout. Callers must call
 * resetRecordTick before starting again, because startRecording does not zero the counter.
 */
package com.ixdenix.pathaoconnect.presentation.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.databinding.WidgetMessageBoxBinding
import com.ixdenix.pathaoconnect.utils.hideKeyBoard
import com.ixdenix.pathaoconnect.utils.hideView
import com.ixdenix.pathaoconnect.utils.showKeyBoard
import com.ixdenix.pathaoconnect.utils.showView

/**
 * Both constructors inflate the binding before initialize runs, because initialize and every
 * listener it installs read views through binding.
 */
class MessageBoxWidget : RelativeLayout {

    /**
     * Every callback is invoked through a nullable listener, so if setListener was never called,
     * events are dropped silently.
     */
    interface MessageBoxWidgetListener {
        fun onMessageSent(message: String)
        fun onFirstInput()
        fun onCancel()
        fun onClose()
        fun onRecordStart()
        fun onRecordingStopped()
        fun onRecordSubmit()
        fun onPresetClick()
        fun onVoiceModeChanged(voice: Boolean)
        fun onAttachmentClicked(attachment: String)
        fun onSuggestionSelected(suggestion: String)
        fun onMicStopped()
    }

    /**
     * Counts 100 ms timer steps. It is read by the tap and gesture handlers, where more than 10
     * ticks (over one second) is needed before a recording is submitted.
     */
    private var recordTick = 0
    private lateinit var recordTimerHandler: Handler
    private lateinit var recordTimerRunnable: Runnable
    private lateinit var mGestureDetector: GestureDetector
    private var listener: MessageBoxWidgetListener? = null
    private var dX = 0f
    private var dY = 0f
    /**
     * Makes onFirstInput fire only on the first text change seen after construction, whether that
     * change added or cleared text.
     */
    private var firstTime = true
    /**
     * True while the attachment panel (firstLinearLayout) is open. It is kept in step by
     * showAttachmentPanel and hideAttachmentPanel.
     */
    private var shown = false
    /**
     * Set by startRecording and cleared by stopRecording. While it is true, typing does not reveal
     * seventhImage.
     */
    private var recording = false
    /**
     * Set by the gesture detector's long press on sixthImage. It is consumed and cleared on the
     * next ACTION_UP or ACTION_CANCEL.
     */
    private var longPressed = false
    /**
     * Tracks whether ivPresetMessage is in its active mic state, so a second tap or an input focus
     * can reverse it.
     */
    private var micStart = false
    /**
     * This list instance is handed to the adapter in setupSuggestions. setSuggestions refills it
     * in place instead of replacing it.
     */
    private var suggestions = arrayListOf<String>()
    private lateinit var suggestionAdapter: SuggestionAdapter
    /**
     * Used by the timer as the tick limit, not as a delay. 300 ticks of 100 ms end recording after
     * 30 seconds.
     */
    private val delayMillis = 300L

    // Visibility options applied by setOptions
    private var quickReplyEnabled = true
    private var presetEnabled = false

    private lateinit var binding: WidgetMessageBoxBinding
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetMessageBoxBinding.inflate(LayoutInflater.from(context), this, true)
        initialize(context, attrs)
        applyStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WidgetMessageBoxBinding.inflate(LayoutInflater.from(context), this, true)
        initialize(context, attrs)
        applyStyledAttributes(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        applyStyledAttributes(context, attrs)

        // Progress setup
        setupProgress()

        recordTimerHandler = Handler(Looper.getMainLooper())
        // Ticks every 100 ms until the maximum tick count is reached, then submits the recording
        recordTimerRunnable = object : Runnable {
            override fun run() {
                // Example: at tick 150, progress animates to 1500 of the 3000 maximum and the
                // label reads 00:15. At tick 300 the else branch submits.
                if (recordTick < delayMillis) {
                    recordTick++
                    if (recordTick == 10) {
                        binding.progress.visibility = View.VISIBLE
                    }
                    setProgressWithAnimation(recordTick * 10)
                    binding.eighthText.text = String.format("00:%02d", recordTick / 10)
                    // The runnable reschedules itself, so only removeCallbacks in stopRecording or
                    // reaching the limit ends the loop.
                    recordTimerHandler.postDelayed(this, 100)
                } else {
                    stopRecording()
                    resetRecordTick()
                    listener?.onRecordSubmit()
                }
            }
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (firstTime) {
                    listener?.onFirstInput()
                    firstTime = false
                }
                // Non-empty text swaps the idle icons for attachment and send icons. Send is
                // withheld while recording, and resetInputState restores it afterwards.
                if (!s.isNullOrEmpty()) {
                    binding.firstImage.visibility = View.GONE
                    binding.sixthImage.visibility = View.GONE
                    binding.secondImage.visibility = View.VISIBLE
                    if (!recording)
                        binding.seventhImage.visibility = View.VISIBLE
                    binding.ivPresetMessage.visibility = View.GONE
                } else {
                    // restore based on flags
                    if (presetEnabled) binding.firstImage.visibility = View.VISIBLE
                    if (quickReplyEnabled) binding.sixthImage.visibility = View.VISIBLE
                    binding.seventhImage.visibility = View.GONE
                    binding.secondImage.visibility = View.GONE
                    binding.ivPresetMessage.visibility = View.VISIBLE
                    // Clearing the text also closes an open attachment panel, because the
                    // attachment icon that toggles it is hidden in this state.
                    if (shown) hideAttachmentPanel()
                }
            }
        })

        binding.seventhImage.setOnClickListener {
            // Trims the text and collapses runs of whitespace. For example, "  hi \n  there "
            // becomes "hi there". Blank input sends nothing.
            val message = binding.etInput.text.toString().trim().replace(Regex("\\s+"), " ")
            if (message.isNotEmpty()) {
                if (binding.list.visibility == View.VISIBLE)
                    hideSuggestions()
                listener?.onMessageSent(message)
            }
            // The field is cleared even when nothing was sent. This re-enters afterTextChanged
            // with empty text and restores the idle icons.
            binding.etInput.setText("")
        }

        binding.fourthImage.setOnClickListener {
            // Ignored during a long-press recording, whose end is handled by the touch listener's
            // ACTION_UP instead.
            if (!longPressed) {
                stopRecording()
                resetRecordTick()
            }
        }

        binding.eighthImage.setOnClickListener {
            // Recordings longer than one second are submitted at once. Shorter ones are stopped
            // after 500 ms without a submit. The tick is reset in both cases.
            if (recordTick > 10) {
                stopRecording()
                listener?.onRecordSubmit()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ stopRecording() }, 500)
            }
            resetRecordTick()
        }

        binding.ivPresetMessage.setOnClickListener {
            // Toggles mic mode. The 250 ms delays let the keyboard hide or the icon update before
            // the listener or the focus request runs.
            if (micStart) {
                micStart = false
                binding.ivPresetMessage.setImageResource(R.drawable.ic_preset_message)
                listener?.onMicStopped()
                Handler(Looper.getMainLooper()).postDelayed({ focusInput() }, 250)
            } else {
                micStart = true
                binding.ivPresetMessage.setImageResource(R.drawable.ic_preset_message_active)
                clearInputFocus()
                Handler(Looper.getMainLooper()).postDelayed({ listener?.onRecordStart() }, 250)
            }
        }

        // Typing focus cancels an active mic state, so the mic icon and the keyboard are not both
        // active.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) resetMicIcon()
        }
        binding.firstImage.setOnClickListener {
            listener?.onPresetClick()
        }
        binding.secondImage.setOnClickListener {
            // Closing the panel refocuses the widget. Opening it reports the click and drops input
            // focus so the keyboard hides.
            if (shown) {
                requestFocus()
                hideAttachmentPanel()
            } else {
                listener?.onAttachmentClicked("RV2_AttachmentClicked")
                clearInputFocus()
                showAttachmentPanel()
            }
        }

        binding.firstText.setOnClickListener {
            hideAttachmentPanel()
            listener?.onClose()
        }
        binding.secondText.setOnClickListener {
            hideAttachmentPanel()
            listener?.onCancel()
        }
        // Follows the same path as activating mic mode from ivPresetMessage, after first closing
        // the panel.
        binding.thirdText.setOnClickListener {
            hideAttachmentPanel()
            micStart = true
            binding.ivPresetMessage.setImageResource(R.drawable.ic_preset_message_active)
            clearInputFocus()
            Handler(Looper.getMainLooper()).postDelayed({ listener?.onRecordStart() }, 250)
        }
        binding.fourthText.setOnClickListener {
            hideAttachmentPanel()
            listener?.onVoiceModeChanged(true)
        }
        initGestureDetector()
        setupSuggestions()
    }

    private fun setupProgress() {
        // The maximum matches the timer: a 300-tick limit times 10 progress units per tick equals
        // 3000.
        binding.progress.max = 3000
        binding.progress.progress = 0
    }

    private fun initGestureDetector() {
        // A long press selects non-voice recording mode (false) and a confirmed single tap selects
        // voice mode (true). The choice is passed to the listener, which decides what follows.
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                longPressed = true
                listener?.onVoiceModeChanged(false)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.onVoiceModeChanged(true)
                return true
            }
        })

        binding.sixthImage.setOnTouchListener { view, event ->
            mGestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores offsets between the finger and the views, so later moves can be
                    // compared in the views' coordinate space.
                    dX = view.x - event.rawX
                    dY = binding.thirdRelativeLayout.y - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // A finger within 100 px of fourthImage on both axes shows thirdImage and
                    // fifthText. Moving back within 100 px horizontally of thirdRelativeLayout
                    // hides them again.
                    if (Math.abs(event.rawX + dX - binding.fourthImage.x) <= 100 && Math.abs(event.rawY + dY - binding.fourthImage.y) <= 100) {
                        binding.thirdImage.visibility = View.VISIBLE
                        binding.fifthText.visibility = View.VISIBLE
                        binding.sixthText.visibility = View.INVISIBLE
                    }
                    if (Math.abs(event.rawX + dX - binding.thirdRelativeLayout.x) <= 100) {
                        binding.thirdImage.visibility = View.INVISIBLE
                        binding.fifthText.visibility = View.INVISIBLE
                        binding.sixthText.visibility = View.VISIBLE
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stopRecording()
                    if (longPressed) {
                        // Submits only on a real lift, when the finger did not end in the
                        // thirdImage zone and more than one second was recorded. A cancel event
                        // never submits.
                        if (event.action == MotionEvent.ACTION_UP && binding.thirdImage.visibility != View.VISIBLE && recordTick > 10) {
                            listener?.onRecordSubmit()
                        }
                        longPressed = false
                    }
                    resetRecordTick()
                    // Restores the idle layout after the gesture, reapplying the option flags and
                    // the send icon according to the current text.
                    binding.fourthImage.visibility = View.INVISIBLE
                    binding.thirdImage.visibility = View.INVISIBLE
                    binding.thirdRelativeLayout.visibility = View.GONE
                    binding.firstRelativeLayout.visibility = View.VISIBLE
                    if (presetEnabled) binding.firstImage.visibility = View.VISIBLE
                    if (quickReplyEnabled) binding.sixthImage.visibility = View.VISIBLE
                    if (!binding.etInput.text.isNullOrEmpty()) binding.seventhImage.visibility = View.VISIBLE
                    binding.fifthText.visibility = View.GONE
                    binding.sixthText.visibility = View.GONE
                }
            }
            true
        }
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet) {
        // The styled attributes are obtained and recycled without reading any value.
        context.obtainStyledAttributes(attrs, R.styleable.MessageBoxWidget).recycle()
    }

    private fun setupSuggestions() {
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.list.addItemDecoration(SuggestionItemDecoration(context))
        suggestionAdapter = SuggestionAdapter(suggestions)
        suggestionAdapter.setClickListener(object : SuggestionAdapter.SuggestionItemClickListener {
            override fun onSuggestionClick(position: Int, suggestion: String) {
                // Selecting a suggestion notifies the listener, hides the list and clears any
                // typed text.
                listener?.onSuggestionSelected(suggestion)
                hideSuggestions()
                binding.etInput.setText("")
            }
        })
        binding.list.adapter = suggestionAdapter
    }

    private fun showAttachmentPanel() {
        binding.secondImage.setColorFilter(ContextCompat.getColor(context, R.color.attachment_icon_active_tint))
        binding.firstLinearLayout.visibility = View.VISIBLE
        shown = true
    }

    private fun hideAttachmentPanel() {
        binding.firstLinearLayout.visibility = View.GONE
        shown = false
        binding.secondImage.setColorFilter(ContextCompat.getColor(context, R.color.attachment_icon_tint))
    }

    private fun setProgressWithAnimation(progress: Int) {
        // Animates from the bar's current progress to the new value, so each 100 ms tick appears
        // as a smooth fill.
        val animator = ObjectAnimator.ofInt(binding.progress, "progress", progress)
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Restores the non-recording background and icons. The branches mirror afterTextChanged so the
     * bar looks the same as if the text had just changed.
     */
    private fun resetInputState() {
        binding.secondRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.message_box_background))
        binding.firstRelativeLayout.visibility = View.VISIBLE
        if (!binding.etInput.text.isNullOrEmpty()) {
            requestFocus()
            binding.firstImage.visibility = View.GONE
            binding.sixthImage.visibility = View.GONE
            binding.secondImage.visibility = View.VISIBLE
            binding.seventhImage.visibility = View.VISIBLE
            binding.ivPresetMessage.visibility = View.GONE
        } else {
            if (presetEnabled) binding.firstImage.visibility = View.VISIBLE
            if (quickReplyEnabled) binding.sixthImage.visibility = View.VISIBLE
            binding.seventhImage.visibility = View.GONE
            binding.secondImage.visibility = View.GONE
            binding.ivPresetMessage.visibility = View.VISIBLE
        }
        binding.fourthImage.visibility = View.GONE
        binding.thirdRelativeLayout.visibility = View.GONE
    }

    fun stopRecording() {
        // The flag is cleared before resetInputState so typing afterwards can show the send icon
        // again.
        recording = false
        listener?.onRecordingStopped()
        binding.eighthText.text = "00.00"
        binding.progress.visibility = View.GONE
        binding.sixthText.visibility = View.GONE
        resetInputState()
        // Cancels any pending timer tick. Without this, the runnable would keep counting and could
        // submit a recording that was already stopped.
        recordTimerHandler.removeCallbacks(recordTimerRunnable)
    }

    fun getInputField(): EditText = binding.etInput

    fun focusInput() {
        binding.etInput.requestFocus()
        binding.etInput.showKeyBoard()
    }

    fun setListener(listener: MessageBoxWidgetListener) {
        this.listener = listener
    }

    /**
     * Refills the shared list and notifies the adapter. It does not change visibility;
     * showSuggestions does that.
     */
    fun setSuggestions(suggestions: List<String>, isUnique: Boolean) {
        this.suggestions.clear()
        this.suggestions.addAll(suggestions)
        suggestionAdapter.setCompact(isUnique)
        suggestionAdapter.notifyDataSetChanged()
    }

    fun hidePresetMessage() {
        binding.ivPresetMessage.hideView()
    }

    fun showPresetMessage() {
        binding.ivPresetMessage.showView()
    }

    fun showSuggestions() {
        // Notifies again before showing, so the list reflects the latest contents when it becomes
        // visible.
        suggestionAdapter.notifyDataSetChanged()
        binding.list.visibility = View.VISIBLE
    }

    fun hideSuggestions() {
        binding.list.visibility = View.GONE
    }

    fun clearInputFocus() {
        binding.etInput.clearFocus()
        binding.etInput.hideKeyBoard()
    }

    fun resetMicIcon() {
        // Does nothing unless mic mode is active, so repeated focus gains do not fire onMicStopped
        // repeatedly.
        if (micStart) {
            binding.ivPresetMessage.setImageResource(R.drawable.ic_preset_message)
            listener?.onMicStopped()
            micStart = false
        }
    }

    fun resetRecordTick() {
        recordTick = 0
    }

    /**
     * Hides the normal input row and shows the recording row. Voice mode shows the divider and
     * eighthImage submit button. Other mode shows sixthText instead. The timer starts immediately
     * from the current recordTick.
     */
    fun startRecording(isVoice: Boolean) {
        recording = true
        binding.secondRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.message_box_recording_background))
        binding.firstRelativeLayout.visibility = View.GONE
        binding.firstImage.visibility = View.GONE
        binding.sixthImage.visibility = View.GONE
        binding.seventhImage.visibility = View.GONE
        binding.fourthImage.visibility = View.VISIBLE
        binding.thirdRelativeLayout.visibility = View.VISIBLE
        if (isVoice) {
            binding.divider.visibility = View.VISIBLE
            binding.eighthImage.visibility = View.VISIBLE
        } else {
            binding.sixthText.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.eighthImage.visibility = View.GONE
        }
        recordTimerHandler.postDelayed(recordTimerRunnable, 0)
    }

    /**
     * The sixth flag controls sixthImage and fourthText, and preset controls firstImage, firstText
     * and secondText. Icons shown with empty input give way to the send icon when text is present.
     */
    fun setOptions(sixth: Boolean, preset: Boolean) {
        quickReplyEnabled = sixth
        presetEnabled = preset

        if (sixth) {
            binding.fourthText.visibility = View.VISIBLE
            if (binding.etInput.text.isNullOrEmpty()) {
                binding.sixthImage.visibility = View.VISIBLE
                binding.seventhImage.visibility = View.GONE
            } else {
                binding.sixthImage.visibility = View.GONE
                binding.seventhImage.visibility = View.VISIBLE
            }
        } else {
            binding.sixthImage.visibility = View.GONE
            binding.fourthText.visibility = View.GONE
        }

        if (preset) {
            binding.firstText.visibility = View.VISIBLE
            binding.secondText.visibility = View.VISIBLE
            if (binding.etInput.text.isNullOrEmpty()) {
                binding.firstImage.visibility = View.VISIBLE
                binding.seventhImage.visibility = View.GONE
            } else {
                binding.firstImage.visibility = View.GONE
                binding.seventhImage.visibility = View.VISIBLE
            }
        } else {
            binding.firstImage.visibility = View.GONE
            binding.firstText.visibility = View.GONE
            binding.secondText.visibility = View.GONE
        }
    }
}
