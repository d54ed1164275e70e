/*
 * First PIN screen: it masks input, accepts only a four-character entry, and hands the text to the
 * host's onNewPinEntered so the host can open the confirmation step. Typing clears the error
 * label, and resuming focuses the field and asks for the soft keyboard.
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

public class EnterNewPinFragment extends Fragment {

    private PinEntryEditText pinEntry;
    private TextView errorView;
    private SetPinListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts must implement SetPinListener; otherwise this cast throws ClassCastException
        // during attach.
        listener = (SetPinListener) context;
    }

    private void initViews(View rootView) {

        pinEntry = (PinEntryEditText) rootView.findViewById(R.id.pin_entry);
        pinEntry.setMask("*");
        errorView = (TextView) rootView.findViewById(R.id.tv_pin_error);


        pinEntry.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // as errors appear and disappear.
                if (errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.INVISIBLE);
                }
            }
        });

        rootView.findViewById(R.id.btn_pin_next).setOnClickListener(v -> {
            if (validateInput() && listener != null) {
                // The text goes on untrimmed, and the confirmation screen compares its own entry
                // against exactly this string.
                listener.onNewPinEntered(pinEntry.getText().toString());
            }
        });

    }

    private boolean validateInput() {

        // Both conditions share one message: whitespace-only input fails the first, and any other
        // length, such as "12345", fails the second.
        if (TextUtils.isEmpty(pinEntry.getText().toString().trim())
                || pinEntry.getText().length() != 4) {
            errorView.setText(getText(R.string.pay_pin_invalid));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_enter_new_pin, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posted so focus and the keyboard request run from the view's message queue once resume
        // finishes; 1 is the SHOW_IMPLICIT flag.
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
