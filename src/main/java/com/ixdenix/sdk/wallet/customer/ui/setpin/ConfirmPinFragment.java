/*
 * Second PIN screen: it masks input, checks that the entry is four characters and matches the PIN
 * passed in through setExpectedPin, then hands the trimmed PIN to the hosting SetPinListener.
 * Editing the field hides any error that is showing, and resuming the fragment focuses the field
 * and asks for the soft keyboard.
 */
package com.ixdenix.sdk.wallet.customer.ui.setpin;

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

    private PinEntryEditText pinEntry;
    private TextView errorView;
    private SetPinListener listener;
    /**
     * PIN typed on the previous screen; the host sets it before committing this fragment, and
     * validateInput compares the new entry against it.
     */
    private String expectedPin;

    private void initViews(View rootView) {

        pinEntry = (PinEntryEditText) rootView.findViewById(R.id.pin_entry);
        pinEntry.setMask("*");
        errorView = (TextView) rootView.findViewById(R.id.tv_pin_error);


        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any keystroke clears the last validation error, so an outdated message does not
                // stay on screen while the user retypes.
                if (errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.INVISIBLE);
                }
            }
        });

        rootView.findViewById(R.id.btn_pin_next).setOnClickListener(v -> {
            if (validateInput() && listener != null) {
                listener.onPinConfirmed(pinEntry.getText().toString().trim());
            }
        });

    }

    private boolean validateInput() {

        // Format is checked first, so an entry such as "123" (length 3) shows the invalid-PIN
        // message and returns before any comparison with the expected PIN.
        if (TextUtils.isEmpty(pinEntry.getText().toString().trim())
                || pinEntry.getText().length() != 4) {
            errorView.setText(getText(R.string.pay_pin_invalid));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }

        // Reached only when the format is valid, so a four-character entry that differs from the
        // first one gets the mismatch message rather than the invalid one.
        if (!TextUtil.isEqualOrNull(expectedPin, pinEntry.getText().toString())) {
            errorView.setText(getText(R.string.pay_pin_mismatch));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    public void setExpectedPin(String expectedPin) {
        this.expectedPin = expectedPin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SetPinListener; any other host makes this cast throw
        // ClassCastException when the fragment attaches.
        listener = (SetPinListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_pin, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting to the view's queue runs the focus and keyboard request after the current resume
        // work finishes; the flag 1 is InputMethodManager.SHOW_IMPLICIT.
        pinEntry.post(new Runnable() {
            @Override
            public void run() {
                pinEntry.requestFocus();
                InputMethodManager keyboard = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(pinEntry, 1);
            }
        });
    }
}
