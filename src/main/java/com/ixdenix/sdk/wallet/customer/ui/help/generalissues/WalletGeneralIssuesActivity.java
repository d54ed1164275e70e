/*
 * Shows a help screen of wallet issue rows, collects the user's description in a dialog, and hands
 * a JSON support report to another activity for submission. On create it reads the user's name,
 * email and phone from TokenStore, binds the rows with visibility chosen by user type, and, if the
 * intent marks the wallet as locked, opens the PIN-lock dialog at once. Each row tap sets
 * reasonTag and then opens an input dialog. Its submit handler builds the message text and calls
 * sendReport, which starts the registered activity for result. The result is handled in
 * onActivityResult.
 */
package com.ixdenix.sdk.wallet.customer.ui.help.generalissues;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.ReportComment;
import com.ixdenix.sdk.wallet.customer.model.api.ReportCreateRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ReportDataFields;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.ArrayList;

/**
 * Help screen listing general wallet issues. Tapping a row opens an input dialog, and the result
 * is sent as a support report to the activity class that IxdenixPaySDK registers.
 */
public class WalletGeneralIssuesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The clickable issue rows, assigned in bindViews and matched by reference in onClick to pick
     * the reason tag and dialog text.
     */
    TextView pinLockMessageView,
            wrongAmountView,

    questAmountView,
    cantSaveCardView,
    cantFindSavedCardView,
    differentProblemView;

    /**
     * Built in setupProgressDialog as a non-cancelable spinner.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by loadUserInfo with a fixed fallback when the stored value is empty; they stay null
     * if loadUserInfo throws before reaching them.
     */
    private String userName;
    private String userEmail;
    private String userPhone;
    /**
     * Tag of the issue currently being reported; set before each dialog opens and read by the
     * dialog's keyboard choice, the submit validation and the report tags.
     */
    private String reasonTag;
    /**
     * Read from the "is_locked" intent extra; when true the screen exists only for the PIN-lock
     * report and closes on cancel or on a failed result.
     */
    private boolean locked;

    private void initialize() {
        // The order matters: bindViews must run before handleIntentExtras, because the PIN-lock
        // dialog reads the text of pinLockMessageView.
        loadUserInfo();
        bindViews();
        handleIntentExtras();
    }

    /**
     * These static accessors let the nested listener classes reach private state and methods of
     * the activity.
     */
    static boolean isLocked(WalletGeneralIssuesActivity activity) {
        return activity.locked;
    }

    static String getReasonTag(WalletGeneralIssuesActivity activity) {
        return activity.reasonTag;
    }

    static boolean isValidWalletId(WalletGeneralIssuesActivity activity, String walletID) {
        return activity.isWalletIdLength(walletID);
    }

    static void submitReport(WalletGeneralIssuesActivity activity, String message, String walletID) {
        activity.sendReport(message, walletID);
    }

    private ReportCreateRequest buildReportRequest(String message, String walletID) {
        // The subject embeds the id it is given, which every caller takes from TokenStore's user
        // id rather than from the typed input.
        ReportCreateRequest reportRequest = new ReportCreateRequest();
        reportRequest.setSubject("DIGITAL_PAYMENT : Wallet ID : " + walletID);
        reportRequest.setComment(new ReportComment(message));
        reportRequest.setCustomFields(buildReportFields(walletID));
        // Tags are the two fixed tags, the user type tag, and reasonTag when it is non-empty. For
        // example, a driver reporting a wrong amount gets the two fixed tags, then "Rider" as
        // built by getUserTypeTag, then "TUdriver_wrong_amount".
        ArrayList<String> tags = new ArrayList<>();
        tags.add("IXDENIX_PAY");
        tags.add("Pathaopay");
        tags.add(getUserTypeTag());

        if (!TextUtils.isEmpty(reasonTag)) {
            tags.add(reasonTag);
        }

        reportRequest.setTags(tags);
        return reportRequest;
    }

    private ArrayList<ReportDataFields> buildReportFields(String walletID) {
        // Pairs fixed custom field ids with the wallet id and the user's stored details; the last
        // entry's id depends on the user type.
        ArrayList<ReportDataFields> fields = new ArrayList<>();
        fields.add(new ReportDataFields(80493327L, walletID));
        fields.add(new ReportDataFields(80493347L, userName));
        fields.add(new ReportDataFields(80881308L, userEmail));
        fields.add(new ReportDataFields(80881328L, userPhone));
        fields.add(new ReportDataFields(getSupportCategoryId(), userPhone));

        return fields;
    }

    private void handleIntentExtras() {
        // Bundle.getBoolean yields false when the key is absent, and locked stays false when there
        // are no extras, so the normal issue list is shown.
        if (getIntent() != null && getIntent().getExtras() != null) {
            locked = getIntent().getExtras().getBoolean("is_locked");
        }

        if (locked) {
            // Tracks the event before the dialog opens; the dialog's cancel and a failed report
            // both close the activity while locked.
            IxdenixPayTracker.trackCustomEvent("pay_pin_support");
            showPinLockDialog();
        }
    }

    private void showPinLockDialog() {
        // Must be set before showInputDialog, which reads reasonTag to choose a numeric keyboard
        // and which SubmitListener reads to validate the input.
        reasonTag = "Ixdenix_Pay_PinLock";
        showInputDialog(pinLockMessageView.getText().toString(), getString(R.string.pin_lock_hint));
    }

    private long getSupportCategoryId() {
        String userType = TokenStore.getInstance().getUserType();

        // A case-insensitive "driver" selects the first category id; any other user type gets the
        // second.
        return (userType.equalsIgnoreCase("driver"))
                ? 360008422773L :
                360008502014L;
    }

    private String getUserTypeTag() {
        String userType = TokenStore.getInstance().getUserType();
        // A driver is tagged with the capitalised form of "rider". Any other type is lowercased
        // first and then passed to TextUtil.capitalize.
        return (userType.equalsIgnoreCase("driver")) ?
                TextUtil.capitalize("rider") : TextUtil.capitalize(userType.toLowerCase());
    }

    private void loadUserInfo() {
        try{
            TokenStore tokenStore = TokenStore.getInstance();

            // Creates the store with this activity as context when no instance exists yet, so the
            // getters below have a store to read from.
            if (tokenStore == null) {
                tokenStore = TokenStore.initialize(this);
            }

            if(TextUtils.isEmpty(tokenStore.getUserName())){
                userName = "Mobile App User";
            }else{
                userName = tokenStore.getUserName();
            }

            if(TextUtils.isEmpty(tokenStore.getEmail())){
                userEmail = "rider@app.example";
            }else{
                userEmail = tokenStore.getEmail();
            }

            if(TextUtils.isEmpty(tokenStore.getPhoneNumber())){
                userPhone = "01900000000";
            }else{
                userPhone = tokenStore.getPhoneNumber();
            }
       }catch(Exception e){
           e.printStackTrace();
       }
    }

    private void setupProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.progress_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void bindViews() {
        questAmountView = findViewById(R.id.quest_amount);
        wrongAmountView = findViewById(R.id.wrong_amount);
        pinLockMessageView = findViewById(R.id.pin_lock);
        cantSaveCardView = findViewById(R.id.cant_save_card);
        cantFindSavedCardView = findViewById(R.id.cant_find_saved_card);
        differentProblemView = findViewById(R.id.different_problem);

        // When the user type is blank, none of this runs, so the rows keep their layout defaults
        // and get no click listener. The pin-lock row never gets a listener here; it is reached
        // only through the locked intent.
        if (!TextUtil.isBlank(TokenStore.getInstance().getUserType())) {
            boolean isDriver = TokenStore.getInstance().getUserType().equalsIgnoreCase("driver");

            // Drivers see the quest-amount and wrong-amount rows, other users see the two
            // saved-card rows, and everyone sees the different-problem row. A hidden row also has
            // its listener removed.
            questAmountView.setVisibility(isDriver ? View.VISIBLE : View.GONE);
            questAmountView.setOnClickListener(isDriver ? this : null);
            wrongAmountView.setVisibility(isDriver ? View.VISIBLE : View.GONE);
            wrongAmountView.setOnClickListener(isDriver ? this : null);
            cantSaveCardView.setVisibility(isDriver ? View.GONE : View.VISIBLE);
            cantSaveCardView.setOnClickListener(!isDriver ? this : null);
            cantFindSavedCardView.setVisibility(!isDriver ? View.VISIBLE : View.GONE);
            cantFindSavedCardView.setOnClickListener(!isDriver ? this : null);

            differentProblemView.setVisibility(View.VISIBLE);
            differentProblemView.setOnClickListener(this);
        }
    }

    private boolean isWalletIdLength(String walletID) {
        // Bounds are inclusive: a length of 10 fails, 11 and 17 pass, and 18 fails.
        return walletID.length() >= 11 && walletID.length() <= 17;
    }

    private void sendReport(String message, String walletID) {
        ReportCreateRequest reportRequest = buildReportRequest(message, walletID);

        // The target activity class is whatever the SDK instance has registered; without one the
        // report cannot be handed off, so only a failure toast is shown.
        Class<?> classRegisteredMfsSdk = IxdenixPaySDK.instance.getMfsClass();
        if (classRegisteredMfsSdk != null) {
            Intent submitReport = new Intent(this, classRegisteredMfsSdk);
            // The whole request is serialised with Gson under this extra key; the receiving
            // activity must read the same key.
            submitReport.putExtra("wallet-key_report_data", new Gson().toJson(reportRequest));
            // Request code 100 is the value onActivityResult matches to handle the outcome.
            startActivityForResult(submitReport, 100);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.report_failed), Toast.LENGTH_SHORT).show();
        }
    }

    public void setupToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
        // non-null here.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * Button handlers are attached later in InputDialogShowListener, once the dialog is
     * shown. That lets submit keep the dialog open on invalid input.
     */
    public void showInputDialog(final String message, final String label) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_report_input, null);
        final TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        final TextInputLayout inputLayout = dialogView.findViewById(R.id.dialog_input_layout);
        messageView.setText(message);
        inputLayout.setHint(label);
        inputLayout.setVisibility(View.VISIBLE);

        // Expects reasonTag to be set already. PIN lock and quest amount get a numeric keyboard,
        // with a larger text size for PIN lock; every other reason gets plain text.
        if (reasonTag.contentEquals("Ixdenix_Pay_PinLock")) {
            inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            inputLayout.getEditText().setTextSize(17);

        } else if (reasonTag.contentEquals("TUdriver_quest_amount")) {
            inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }

        dialogBuilder.setView(dialogView);
        // Both buttons are given null listeners so the builder creates them. Their real handlers
        // are attached after show, which stops the dialog from closing on its own when a button is
        // pressed.
        dialogBuilder.setNegativeButton(getString(R.string.dialog_cancel), null);
        dialogBuilder.setPositiveButton((
                getString(R.string.dialog_submit)
        ), null);

        final Dialog loginAlert = dialogBuilder.create();
        loginAlert.setOnShowListener(new InputDialogShowListener(this, message, inputLayout, label));
        // The dialog cannot be dismissed by back or by an outside touch, so leaving it always goes
        // through CancelListener, which also finishes the activity when locked.
        loginAlert.setCancelable(false);
        loginAlert.show();
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips the toasts and finish when the result arrives after the activity has been
        // destroyed.
        if (isDestroyed()) return;
        switch (requestCode) {
            case 100:

                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, getString(R.string.report_submitted), Toast.LENGTH_SHORT).show();
                    // Success always closes the screen; a failure keeps it open for another try
                    // unless the screen was opened for a locked wallet.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.report_failed), Toast.LENGTH_SHORT).show();

                    if (locked) {
                        finish();
                    }
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Read on every tap but used only by the different-problem branch.
        String userType = TokenStore.getInstance().getUserType();
        if (view == wrongAmountView) {
            reasonTag = "TUdriver_wrong_amount";
            showInputDialog(wrongAmountView.getText().toString(), getString(R.string.issue_details_hint));
        } else if (view == questAmountView) {
            reasonTag = "TUdriver_quest_amount";
            showInputDialog(questAmountView.getText().toString(), getString(R.string.quest_amount_hint));
        } else if (view == cantSaveCardView) {
            reasonTag = "PU_cantsavecard";
            showInputDialog(cantSaveCardView.getText().toString(), getString(R.string.issue_details_hint));
        } else if (view == cantFindSavedCardView) {
            reasonTag = "PU_cantfindsavedcard";
            showInputDialog(cantFindSavedCardView.getText().toString(), getString(R.string.issue_details_hint));
        } else if(view == differentProblemView){
            // The user type is compared case-insensitively with the enum names. For any other value,
            // reasonTag keeps whatever it held before this tap.
            if(userType.equalsIgnoreCase(PayUser.UserType.USER.name())){
                reasonTag = "TUuser_differentproblem";
            }else if(userType.equalsIgnoreCase(PayUser.UserType.DRIVER.name())){
                reasonTag = "TUdriver_differentproblem";
            }

            showInputDialog(differentProblemView.getText().toString(), getString(R.string.issue_details_hint));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_general_issues);
        setupToolbar(getString(R.string.general_issues_title));
        setupProgressDialog();
        initialize();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Back on the toolbar records a separate event in the locked flow before closing.
            case android.R.id.home:{
                if(locked){
                    IxdenixPayTracker.trackCustomEvent("pay_pin_support_back");
                }
                finish();
            }
            default:
                break;
        }
        // Returns true for every item, so the menu event is always treated as consumed.
        return true;
    }

    static class OptionFormFirstWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            // Clears the error shown on submit as soon as the user edits the field; it does
            // nothing when no error is showing.
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    static class OptionFormSecondWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    /**
     * Hides the missing-option hint once any radio choice is made. INVISIBLE, not GONE, so the hint
     * keeps its space in the layout.
     */
    static class OptionFormHintHider implements RadioGroup.OnCheckedChangeListener {
        TextView hintView;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if (this.hintView.getVisibility() == View.VISIBLE) {
                this.hintView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Its fields have no constructor and must all be assigned before the dialog is shown, because
     * the submit handler reads every one of them.
     */
    static class OptionFormShowListener implements DialogInterface.OnShowListener {
        RadioButton firstOption;
        RadioButton secondOption;
        TextView optionError;
        TextInputLayout detailLayout;
        String header;
        String detailLabel;
        TextInputLayout contactLayout;
        String contactLabel;
        WalletGeneralIssuesActivity activity;

        @Override
        public void onShow(DialogInterface dialog) {
            final AlertDialog alertDialog = (AlertDialog) dialog;
            // Replaces the positive button's handler after show so that a validation failure keeps
            // the dialog open.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation runs in order: first a choice must be checked, then the trimmed
                    // detail must be non-empty. The contact field is never checked and may be
                    // submitted empty.
                    if (!OptionFormShowListener.this.firstOption.isChecked() && !OptionFormShowListener.this.secondOption.isChecked()) {
                        OptionFormShowListener.this.optionError.setVisibility(View.VISIBLE);
                    } else if (TextUtils.isEmpty(OptionFormShowListener.this.detailLayout.getEditText().getText().toString().trim())) {
                        OptionFormShowListener.this.detailLayout.setError(OptionFormShowListener.this.activity.getString(R.string.field_required));
                    } else {
                        // The message is the header, then a line for each checked option, then
                        // "detail label : detail" and "contact label : contact" on separate lines.
                        StringBuilder message = new StringBuilder();
                        message.append(OptionFormShowListener.this.header);
                        if (OptionFormShowListener.this.firstOption.isChecked()) {
                            message.append("\n");
                            message.append(OptionFormShowListener.this.firstOption.getText());
                        }
                        if (OptionFormShowListener.this.secondOption.isChecked()) {
                            message.append("\n");
                            message.append(OptionFormShowListener.this.secondOption.getText());
                        }
                        message.append("\n").append(OptionFormShowListener.this.detailLabel).append(" : ").append(OptionFormShowListener.this.detailLayout.getEditText().getText()).append("\n").append(OptionFormShowListener.this.contactLabel).append(" : ").append(OptionFormShowListener.this.contactLayout.getEditText().getText());
                        // The wallet id sent is the stored user id, not anything typed in the
                        // form.
                        WalletGeneralIssuesActivity.submitReport(OptionFormShowListener.this.activity, message.toString(), TokenStore.getInstance().getUserId());
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    static class InputDialogShowListener implements DialogInterface.OnShowListener {
        final WalletGeneralIssuesActivity activity;
        final TextInputLayout inputLayout;
        final String label;
        final String message;

        InputDialogShowListener(WalletGeneralIssuesActivity activity, String message, TextInputLayout inputLayout, String label) {
            this.activity = activity;
            this.message = message;
            this.inputLayout = inputLayout;
            this.label = label;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            AlertDialog loginAlert = (AlertDialog) dialogInterface;
            // Handlers are attached here because an AlertDialog's buttons exist only once the
            // dialog is shown.
            loginAlert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SubmitListener(this, dialogInterface));
            loginAlert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new CancelListener(this, dialogInterface));
        }

        static class SubmitListener implements View.OnClickListener {
            final DialogInterface dialog;
            final InputDialogShowListener showListener;

            SubmitListener(InputDialogShowListener showListener, DialogInterface dialogInterface) {
                this.showListener = showListener;
                this.dialog = dialogInterface;
            }

            @Override
            public void onClick(View view) {
                StringBuilder msg = new StringBuilder();
                msg.append(this.showListener.message);
                // With non-empty input, PIN lock also requires an id length of 11 to 17, and a
                // failure keeps the dialog open with an error. Any other reason, or a valid id,
                // appends "label : input" to the message and submits.
                if (!TextUtils.isEmpty(this.showListener.inputLayout.getEditText().getText())) {
                    if (WalletGeneralIssuesActivity.getReasonTag(this.showListener.activity).contentEquals("Ixdenix_Pay_PinLock")) {
                        if (!WalletGeneralIssuesActivity.isValidWalletId(this.showListener.activity, this.showListener.inputLayout.getEditText().getText().toString())) {
                            this.showListener.inputLayout.setError(this.showListener.activity.getResources().getString(R.string.invalid_wallet_id));
                            return;
                        }
                    }
                    // For example, message "Wrong amount", label "Details" and input "abc" produce
                    // "Wrong amount\nDetails : abc".
                    msg.append("\n").append(this.showListener.label).append(" : ").append(this.showListener.inputLayout.getEditText().getText());
                    WalletGeneralIssuesActivity.submitReport(this.showListener.activity, msg.toString(), TokenStore.getInstance().getUserId());
                    this.dialog.dismiss();
                } else if (WalletGeneralIssuesActivity.getReasonTag(this.showListener.activity).contentEquals("Ixdenix_Pay_PinLock")) {
                    this.showListener.inputLayout.setError(this.showListener.activity.getResources().getString(R.string.field_required));
                } else {
                    WalletGeneralIssuesActivity.submitReport(this.showListener.activity, msg.toString(), TokenStore.getInstance().getUserId());
                    this.dialog.dismiss();
                }
            }
        }

        static class CancelListener implements View.OnClickListener {
            final DialogInterface dialog;
            final InputDialogShowListener showListener;

            CancelListener(InputDialogShowListener showListener, DialogInterface dialogInterface) {
                this.showListener = showListener;
                this.dialog = dialogInterface;
            }

            @Override
            public void onClick(View view) {
                // In the locked flow there is nothing else to do on this screen, so cancelling
                // also closes the activity.
                if (WalletGeneralIssuesActivity.isLocked(this.showListener.activity)) {
                    this.dialog.dismiss();
                    this.showListener.activity.finish();
                    return;
                }
                this.dialog.dismiss();
            }
        }
    }

    static class TwoFieldFormFirstWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    static class TwoFieldFormSecondWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    /**
     * Like the option form, its fields must be assigned before show. Each tap marks at most one
     * empty field, the first one in order.
     */
    static class TwoFieldFormShowListener implements DialogInterface.OnShowListener {
        TextInputLayout firstLayout;
        TextInputLayout secondLayout;
        String header;
        String firstLabel;
        String secondLabel;
        WalletGeneralIssuesActivity activity;

        @Override
        public void onShow(DialogInterface dialog) {
            final AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the option form's detail field, emptiness is checked without
                    // trimming, so whitespace-only input passes.
                    if (TextUtils.isEmpty(TwoFieldFormShowListener.this.firstLayout.getEditText().getText())) {
                        TwoFieldFormShowListener.this.firstLayout.setError(TwoFieldFormShowListener.this.activity.getString(R.string.field_required));
                    } else if (TextUtils.isEmpty(TwoFieldFormShowListener.this.secondLayout.getEditText().getText())) {
                        TwoFieldFormShowListener.this.secondLayout.setError(TwoFieldFormShowListener.this.activity.getString(R.string.field_required));
                    } else {
                        // Produces "header\nfirst label : first\nsecond label : second" and
                        // submits it under the stored user id.
                        WalletGeneralIssuesActivity.submitReport(TwoFieldFormShowListener.this.activity, new StringBuilder().append(TwoFieldFormShowListener.this.header).append("\n").append(TwoFieldFormShowListener.this.firstLabel).append(" : ").append(TwoFieldFormShowListener.this.firstLayout.getEditText().getText()).append("\n").append(TwoFieldFormShowListener.this.secondLabel).append(" : ").append(TwoFieldFormShowListener.this.secondLayout.getEditText().getText()).toString(), TokenStore.getInstance().getUserId());
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    static class ThreeFieldFormFirstWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    static class ThreeFieldFormSecondWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    static class ThreeFieldFormThirdWatcher extends SimpleTextWatcher {
        TextInputLayout inputLayout;

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(this.inputLayout.getError())) {
                this.inputLayout.setError(null);
            }
        }
    }

    /**
     * Validates its three fields in order, marking only the first empty one on each tap. When all
     * are filled, it submits "header" followed by one "label : value" line per field and closes
     * the dialog.
     */
    static class ThreeFieldFormShowListener implements DialogInterface.OnShowListener {
        TextInputLayout firstLayout;
        TextInputLayout secondLayout;
        TextInputLayout thirdLayout;
        String header;
        String firstLabel;
        String secondLabel;
        String thirdLabel;
        WalletGeneralIssuesActivity activity;

        @Override
        public void onShow(DialogInterface dialog) {
            final AlertDialog alertDialog = (AlertDialog) dialog;
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(ThreeFieldFormShowListener.this.firstLayout.getEditText().getText())) {
                        ThreeFieldFormShowListener.this.firstLayout.setError(ThreeFieldFormShowListener.this.activity.getString(R.string.field_required));
                    } else if (TextUtils.isEmpty(ThreeFieldFormShowListener.this.secondLayout.getEditText().getText())) {
                        ThreeFieldFormShowListener.this.secondLayout.setError(ThreeFieldFormShowListener.this.activity.getString(R.string.field_required));
                    } else if (TextUtils.isEmpty(ThreeFieldFormShowListener.this.thirdLayout.getEditText().getText())) {
                        ThreeFieldFormShowListener.this.thirdLayout.setError(ThreeFieldFormShowListener.this.activity.getString(R.string.field_required));
                    } else {
                        // Submitted under the stored user id; the dialog is dismissed right after
                        // the hand-off, before the report's result is known.
                        WalletGeneralIssuesActivity.submitReport(ThreeFieldFormShowListener.this.activity, new StringBuilder().append(ThreeFieldFormShowListener.this.header).append("\n").append(ThreeFieldFormShowListener.this.firstLabel).append(" : ").append(ThreeFieldFormShowListener.this.firstLayout.getEditText().getText()).append("\n").append(ThreeFieldFormShowListener.this.secondLabel).append(" : ").append(ThreeFieldFormShowListener.this.secondLayout.getEditText().getText()).append("\n").append(ThreeFieldFormShowListener.this.thirdLabel).append(" : ").append(ThreeFieldFormShowListener.this.thirdLayout.getEditText().getText()).toString(), TokenStore.getInstance().getUserId());
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
