/*
 * Bottom sheet for typing a new or edited preset message and handing it to a callback. newInstance
 * sets the callback, the initial text and the mode flags, and makes the sheet non-cancelable.
 * onViewCreated then sets the hint texts, prefills the input and focuses it after a short delay.
 * It also attaches a watcher that enables send only for non-blank text that differs from the
 * initial text. Submitting puts the send button into its loading state and calls
 * onMessageSubmitted. After that, the host can call showError, which leaves send disabled and
 * shows an error subtitle, or discardAndDismiss. The binding exists only between onCreateView and
 * onDestroyView, so every access goes through a null check.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.databinding.BottomDialogInputPresetChatBinding
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.utils.getDrawableCompat
import com.ixdenix.pathaoconnect.utils.hideKeyBoard
import com.ixdenix.pathaoconnect.utils.showKeyBoard

class PresetMessageInputBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is non-null only while the view exists and is cleared in onDestroyView.
     */
    private var binding: BottomDialogInputPresetChatBinding? = null
    /**
     * These fields are set only in newInstance and are not written to arguments, so a sheet
     * recreated by the framework starts with them at their defaults.
     */
    private var callbackListener: PresetBottomSheetCallbackListener? = null
    private var isNewMessage = false
    private var initialText: String? = null
    private var isSuggestionMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.b)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomDialogInputPresetChatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInput()
        bindClickListeners()
    }

    /**
     * The button is reset first so a loading look is not left behind. The listener is then told of
     * the discard, and the keyboard is hidden before the dismiss.
     */
    fun discardAndDismiss() {
        binding?.sendButton?.showDefaultState()
        callbackListener?.onDiscarded()
        binding?.inputChatEt?.hideKeyBoard()
        dismiss()
    }

    private fun bindClickListeners() {
        // Because isCancelable is false, tapping the title is how the user closes the sheet; it
        // does not call onDiscarded.
        binding?.let { bind ->
            bind.presetTitle.setOnClickListener { bind.inputChatEt.hideKeyBoard(); dismiss() }
            bind.sendButton.setOnClickListener { submitMessage() }
        }
    }

    private fun setupInput() {
        binding?.let { bind ->
            bind.inputChatEt.hint = if (isSuggestionMode)
                requireContext().getString(R.string.l)
            else
                requireContext().getString(R.string.A)

            // Send starts disabled and only the watcher turns it on. The watcher is attached after
            // the prefill below, so setText does not enable send for unchanged text.
            bind.sendButton.isEnabled = false
            if (isNewMessage) {
                bind.presetHint.text = requireContext().getText(R.string.f)
            } else {
                bind.presetHint.text = requireContext().getText(R.string.a)
            }
            if (initialText != null) {
                bind.inputChatEt.setText(initialText)
            }

            // Focus and the keyboard request run 250 ms later on the main looper instead of inline
            // in onViewCreated.
            Handler(Looper.getMainLooper()).postDelayed({
                focusInputField(bind)
            }, 250)
            bind.inputChatEt.addTextChangedListener(inputTextWatcher)
        }
    }

    private fun focusInputField(bind: BottomDialogInputPresetChatBinding) {
        // The cursor is moved to the end so editing continues after any prefilled text.
        bind.inputChatEt.setSelection(bind.inputChatEt.length())
        bind.inputChatEt.requestFocus()
        bind.inputChatEt.showKeyBoard()
    }

    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // For example, with initialText "Hi", typing "Hi" keeps send off, "Hi!" enables it,
            // and "   " stays off because it is blank.
            val isEnabledState = s.isNotEmpty()
                    && !s.isBlank()
                    && s.toString() != initialText
            // Both calls are needed, because setEnabledState only changes alpha while isEnabled
            // controls whether taps register.
            binding?.sendButton?.let { button ->
                button.setEnabledState(isEnabledState)
                button.isEnabled = isEnabledState
            }
        }
    }

    private fun submitMessage() {
        binding?.let { bind ->
            // After the sheet is recreated by the framework the listener is gone, so close it.
            if (callbackListener == null) {
                bind.inputChatEt.hideKeyBoard()
                dismiss()
                return@let
            }
            // Send and title are both disabled, so the sheet can neither be closed nor resubmitted
            // until the host calls showError or discardAndDismiss.
            bind.sendButton.showLoadingState()
            bind.sendButton.isEnabled = false
            bind.presetTitle.isEnabled = false

            // The text is trimmed, so "  Hi  " is submitted as "Hi".
            callbackListener?.onMessageSubmitted(
                MessageEntity(message = bind.inputChatEt.text.trim().toString())
            )
        }
    }

    /**
     * Brings the sheet out of its loading state with an error shown. The title is re-enabled so
     * the sheet can be closed, send stays disabled, the input gets the error background, and the
     * message appears in the subtitle.
     */
    fun showError(errorMessage: String) {
        binding?.let { bind ->
            bind.sendButton.showDefaultState()
            bind.sendButton.isEnabled = false
            bind.presetTitle.isEnabled = true
            bind.sendButton.setEnabledState(isEnabled = false)

            // Once the watcher is removed, further typing no longer re-enables send, so after an
            // error the remaining way out is the title.
            bind.inputChatEt.removeTextChangedListener(inputTextWatcher)
            bind.inputChatEt.background =
                context?.getDrawableCompat(R.drawable.c)
            bind.presetSubtitle.text = errorMessage
            bind.presetSubtitle.visibility = View.VISIBLE
        }
    }

    interface PresetBottomSheetCallbackListener {
        fun onMessageSubmitted(message: MessageEntity)
        fun onDiscarded()
    }

    companion object {
        fun newInstance(
            isNewMessage: Boolean,
            initialText: String?,
            isSuggestionMode: Boolean,
            bottomSheetCallbackListener: PresetBottomSheetCallbackListener
        ): PresetMessageInputBottomSheet {
            // With isCancelable false, back presses and outside taps do not dismiss the sheet.
            // Closing goes through the title, discardAndDismiss or the null-listener path in
            // submitMessage.
            return PresetMessageInputBottomSheet().apply {
                this.callbackListener = bottomSheetCallbackListener
                this.initialText = initialText
                this.isNewMessage = isNewMessage
                this.isSuggestionMode = isSuggestionMode
                isCancelable = false
            }
        }
    }
}
