/*
 * Collects the repeated new PIN, checks it against the PIN handed in through setPin, and passes it
 * to the host activity. onAttach takes the host as the ChangePinListener, initViews wires the
 * masked entry, the error label and the Next button, and onResume focuses the entry and asks for
 * the keyboard. Pressing Next runs validateConfirmPin and calls onPinConfirmed only when it
 * returns true.
 */
package com.ixdenix.sdk.wallet.customer.ui.changepin;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

public class ConfirmPinFragment extends Fragment {
    /**
     * Compared against the entry when Next is pressed; holds whatever setPin last stored, and is
     * null until then.
     */
    private String pin;

    private PinEntryEditText pinEntry;
    private TextView errorView;
    private ChangePinListener listener;

    public ConfirmPinFragment() {
    }

    private void initViews(View view) {
        pinEntry = view.findViewById(R.id.pin_entry);
        pinEntry.setMask("*");
        errorView = view.findViewById(R.id.tv_error);

        // Any edit hides a visible error. INVISIBLE rather than GONE keeps the label's space, so
        // the layout does not shift.
        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.INVISIBLE);
                }
            }
        });

        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateConfirmPin()) {
                    // The listener receives the trimmed text, while the mismatch check compares
                    // the untrimmed text.
                    if (listener != null)
                        listener.onPinConfirmed(pinEntry.getText().toString().trim());
                }
            }
        });
    }

    private boolean validateConfirmPin() {
        // Rejects text that is blank after trimming or whose raw length is not 4. For example, "12
        // 3" is not blank and has length 4, so it passes this check.
        if (TextUtils.isEmpty(pinEntry.getText().toString().trim()) || pinEntry.getText().length() != 4) {
            errorView.setText(getText(R.string.error_invalid_pin));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }

        // Compares the stored pin with the untrimmed entry through TextUtil.isEqualOrNull; a false
        // result shows the mismatch message and blocks the listener.
        if (!TextUtil.isEqualOrNull(pin, pinEntry.getText().toString())) {
            errorView.setText(getText(R.string.error_pin_mismatch));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ChangePinListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (ChangePinListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_pin, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the entry's message queue, so focus and the keyboard request run after the
        // current layout work instead of during onResume.
        pinEntry.post(new Runnable() {
            @Override
            public void run() {
                pinEntry.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(pinEntry, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
