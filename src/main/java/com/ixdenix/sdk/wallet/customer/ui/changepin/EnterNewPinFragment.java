/*
 * Collects a new four-character PIN and hands it to the host activity through
 * ChangePinListener.onNewPinEntered. The host is cast to the listener in onAttach, initViews wires
 * the masked entry, error label and Next button, and onResume focuses the entry and requests the
 * keyboard. Only blankness and length are checked here; comparison with a repeated entry happens
 * in ConfirmPinFragment.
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

public class EnterNewPinFragment extends Fragment {

    private PinEntryEditText pinEntry;
    private TextView errorView;
    private ChangePinListener listener;

    public EnterNewPinFragment() {
    }

    private void initViews(View view) {
        pinEntry = view.findViewById(R.id.pin_entry);
        pinEntry.setMask("*");
        errorView = view.findViewById(R.id.tv_error);

        // Hides a visible error as soon as the text changes, keeping its space with INVISIBLE.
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
                if (validateNewPin()) {
                    // The trimmed text is sent, although validateNewPin counts untrimmed
                    // characters for its length check.
                    if (listener != null)
                        listener.onNewPinEntered(pinEntry.getText().toString().trim());
                }
            }
        });
    }

    private boolean validateNewPin() {
        // For example, "1234" passes and "123" fails on length. Four spaces also fail, because the
        // trimmed text is empty.
        if (TextUtils.isEmpty(pinEntry.getText().toString().trim()) || pinEntry.getText().length() != 4) {
            errorView.setText(getText(R.string.error_invalid_pin));
            errorView.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching throws ClassCastException if the host does not implement ChangePinListener.
        listener = (ChangePinListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_new_pin, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The focus and keyboard request are queued on the entry, so they run once the view is
        // attached and laid out.
        pinEntry.post(new Runnable() {
            @Override
            public void run() {
                pinEntry.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(pinEntry, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

}
