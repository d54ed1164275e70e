/*
 * Collects an issue description through a one- or two-field dialog and turns it into a
 * ReportCreateRequest. The request is handed, as Gson JSON under "wallet-key_report_data", to the
 * activity class that IxdenixPaySDK supplies, started for request code 100. Opening a dialog
 * stores the report type that buildTags later reads; submitting stores reportDescription and
 * builds the request through the overridable buildReportRequest and buildDataFields. loadUserInfo
 * must run before a report is built so the customer fields are set, and createProgressDialog must
 * run before a failed result arrives, since that path dismisses the progress dialog. The result
 * shows a toast and logs and tracks the outcome, and the activity finishes only on success.
 */
package com.ixdenix.sdk.wallet.customer.ui.reportissue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.util.ArrayList;

public abstract class WalletBaseReportIssueActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Set by loadUserInfo, each replaced with a fixed placeholder when the stored value is empty.
     */
    private String customerName, customerEmail, customerPhone;
    private String reportDescription;
    /**
     * Overwritten each time a dialog opens, so the tags always carry the type of the most recently
     * opened dialog.
     */
    private String reportType;

    /**
     * For a driver after opening "TUdriver_didnotreceivewithdrawal", the tags are "IXDENIX_PAY",
     * "Pathaopay", the capitalized "rider", then that type. The report type is left out while
     * empty, before any dialog has opened.
     */
    private ArrayList buildTags() {

        ArrayList tags = new ArrayList<>();
        tags.add("IXDENIX_PAY");
        tags.add("Pathaopay");
        tags.add(getUserTypeTag());
        if (!TextUtils.isEmpty(reportType)) {
            tags.add(reportType);
        }
        return tags;
    }

    /**
     * The user type is matched against "driver" ignoring case; every other type, including a user,
     * gets the second id. The result is passed as the first argument of the last data field in
     * buildDataFields.
     */
    private long getCategoryId() {
        if (TokenStore.getInstance().getUserType()
                .equalsIgnoreCase("driver")) {
            return 360008422773L;
        } else {
            return 360008502014L;
        }
    }

    /**
     * A driver is tagged as capitalized "rider". Any other type is lowercased before
     * TextUtil.capitalize, so "USER" and "user" give the same tag.
     */
    private String getUserTypeTag() {
        String userType = TokenStore.getInstance().getUserType();
        if (userType.equalsIgnoreCase("driver")) {
            return TextUtil.capitalize("rider");
        } else {
            return TextUtil.capitalize(userType.toLowerCase());
        }
    }

    /**
     * Has the View.OnClickListener shape, so it can serve as the toolbar navigation listener.
     */
    private void onNavigateBack(View view) {
        finish();
    }

    private void onSingleFieldConfirm(TextInputLayout titleInputLayout, String title, String hint,
            DialogInterface dialog, View view) {
        // Trimming makes whitespace-only input count as empty, which sets the error and leaves the
        // dialog open.
        String text = titleInputLayout.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            titleInputLayout.setError(getString(R.string.fieldRequiredError));
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(title).append("\n");
            if (!TextUtils.isEmpty(titleInputLayout.getEditText().getText())) {
                // The description uses the untrimmed text: title "Paid both", hint "Details" and
                // input " twice " give "Paid both", a newline, then "Details :  twice " with its
                // spaces kept.
                reportDescription =
                        builder.append(hint).append(" : ")
                                .append(titleInputLayout.getEditText().getText()).toString();
            }
            // The report is submitted before the dialog is dismissed; when no target activity
            // exists, the dialog is still dismissed after the failure toast.
            submitReport(reportDescription);
            dialog.dismiss();
        }
    }


    // Replaces the default positive button handling so the dialog stays open on invalid input
    private void bindSingleFieldConfirm(TextInputLayout titleInputLayout, String title, String hint,
            DialogInterface dialog) {
        // AlertDialog creates its buttons only when shown, which is why this runs from the show
        // listener rather than right after create.
        Button confirmButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(view ->
                onSingleFieldConfirm(titleInputLayout, title, hint, dialog, view));
    }

    private void onDoubleFieldConfirm(TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout, String title, String firstHint, String secondHint,
            DialogInterface dialog, View view) {

        // Only the first empty field gets an error per click, and these checks do not trim, so
        // whitespace passes. Title "Transfer" with hints "Amount" and "Account" and values "500"
        // and "12" gives "Transfer", then "Amount : 500" and "Account : 12" on their own lines.
        if (TextUtils.isEmpty(firstInputLayout.getEditText().getText())) {
            firstInputLayout.setError(getString(R.string.fieldRequiredError));
        } else if (TextUtils.isEmpty(secondInputLayout.getEditText().getText())) {
            secondInputLayout.setError(getString(R.string.fieldRequiredError));
        } else {
            reportDescription = title + "\n"
                    + firstHint + " : " + firstInputLayout.getEditText().getText() + "\n"
                    + secondHint + " : " + secondInputLayout.getEditText().getText();
            submitReport(reportDescription);
            dialog.dismiss();
        }
    }

    // Replaces the default positive button handling so the dialog stays open on invalid input
    private void bindDoubleFieldConfirm(TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout, String title, String firstHint, String secondHint,
            DialogInterface dialog) {
        Button confirmButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(view ->
                onDoubleFieldConfirm(firstInputLayout, secondInputLayout, title, firstHint,
                        secondHint, dialog, view));
    }

    private void submitReport(String reportDescription) {
        // The call is virtual, so a subclass's subject and custom fields are included.
        ReportCreateRequest createRequest = buildReportRequest(reportDescription);

        Class activity = IxdenixPaySDK.instance.getMfsClass();
        // Without a target class the report is not sent and only a failure toast shows; no success
        // or failure event is logged.
        if (activity != null) {
            Intent intent = new Intent(this, activity);
            String data = new Gson().toJson(createRequest);
            intent.putExtra("wallet-key_report_data", data);
            // Request code 100 is the only code onActivityResult handles.
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.reportIssueFailed),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets only the comment and tags; subclasses add anything else, such as subject and custom
     * fields, on the returned object.
     */
    protected ReportCreateRequest buildReportRequest(String description) {
        ReportCreateRequest createRequest = new ReportCreateRequest();
        createRequest.setComment(new ReportComment(description));
        createRequest.setTags(buildTags());
        return createRequest;
    }

    /**
     * Returns name, email and phone entries, then a category entry that also carries the phone.
     * The values are null if loadUserInfo has not run.
     */
    protected ArrayList buildDataFields() {
        ArrayList customFields = new ArrayList<>();
        // Customer specific custom fields of the report form
        customFields.add(new ReportDataFields(80493347L, customerName));
        customFields.add(new ReportDataFields(80881308L, customerEmail));
        customFields.add(new ReportDataFields(80881328L, customerPhone));
        customFields.add(new ReportDataFields(getCategoryId(), customerPhone));
        return customFields;
    }

    protected void loadUserInfo() {
        TokenStore tokenStore;

        try {
            // getInstance may return null, in which case the store is initialized from this
            // activity.
            tokenStore = TokenStore.getInstance();
            if (tokenStore == null) {
                tokenStore = TokenStore.initialize(this);
            }

            if (TextUtils.isEmpty(tokenStore.getUserName())) {
                customerName = "Mobile App User";
            } else {
                customerName = tokenStore.getUserName();
            }
            if (TextUtils.isEmpty(tokenStore.getEmail())) {
                customerEmail = "rider@wallet.example";
            } else {
                customerEmail = tokenStore.getEmail();
            }
            if (TextUtils.isEmpty(tokenStore.getPhoneNumber())) {
                customerPhone = "01900000000";
            } else {
                customerPhone = tokenStore.getPhoneNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void createProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.progressMessage));
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back.
        progressDialog.setCancelable(false);
    }

    protected void setupToolbar(String title) {
        // Needs a Toolbar with id toolbar in the layout set before this call.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon finishes the activity directly.
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    protected void showSingleFieldDialog(String reportType, String title, String hint,
            int inputType) {

        // Stored before the dialog opens so buildTags sees it when the report is submitted.
        this.reportType = reportType;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialogReportIssue, null);

        TextView titleTextView = dialogView.findViewById(R.id.dialogTitleText);
        TextInputLayout titleInputLayout = dialogView.findViewById(R.id.firstInputLayout);

        titleTextView.setText(title);
        titleInputLayout.setHint(hint);
        titleInputLayout.getEditText().setInputType(inputType);
        // Only the first input is made visible; the second keeps the visibility it has in the
        // layout.
        titleInputLayout.setVisibility(View.VISIBLE);

        // Clears a validation error as soon as the text changes after it.
        titleInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(titleInputLayout.getError())) {
                    titleInputLayout.setError(null);
                }
            }
        });

        builder.setView(dialogView);
        builder.setNegativeButton(getString(R.string.dialogCancel), null);
        // Both buttons get null listeners: cancel then just dismisses, and submit is rebound in
        // the show listener.
        builder.setPositiveButton(getString(R.string.dialogSubmit), null);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(
                shownDialog -> bindSingleFieldConfirm(titleInputLayout, title, hint, shownDialog));

        dialog.show();
    }

    protected void showDoubleFieldDialog(String reportType, String title, String firstHint,
            int firstInputType, String secondHint, int secondInputType) {

        this.reportType = reportType;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialogReportIssue, null);

        TextView titleTextView = dialogView.findViewById(R.id.dialogTitleText);
        TextInputLayout firstInputLayout = dialogView.findViewById(R.id.firstInputLayout);
        TextInputLayout secondInputLayout = dialogView.findViewById(R.id.secondInputLayout);

        titleTextView.setText(title);

        firstInputLayout.setHint(firstHint);
        secondInputLayout.setHint(secondHint);

        // Each field gets its own input type, which the pay activity sets to numeric for both
        // fields.
        firstInputLayout.getEditText().setInputType(firstInputType);
        secondInputLayout.getEditText().setInputType(secondInputType);

        firstInputLayout.setVisibility(View.VISIBLE);
        secondInputLayout.setVisibility(View.VISIBLE);

        // Each field clears only its own error, so an error on the other field stays until that
        // one is edited.
        firstInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(firstInputLayout.getError())) {
                    firstInputLayout.setError(null);
                }
            }
        });

        secondInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(secondInputLayout.getError())) {
                    secondInputLayout.setError(null);
                }
            }
        });

        builder.setView(dialogView);
        builder.setNegativeButton(getString(R.string.dialogCancel), null);
        builder.setPositiveButton(getString(R.string.dialogSubmit), null);

        Dialog dialog = builder.create();
        dialog.setOnShowListener(shownDialog -> bindDoubleFieldConfirm(firstInputLayout,
                secondInputLayout, title, firstHint, secondHint, shownDialog));

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result can arrive after the activity is destroyed; returning early avoids toasts,
        // dialog calls and finish on it.
        if (isDestroyed()) {
            return;
        }

        switch (requestCode) {
            case 100:
                // On success the activity finishes after the toast and tracking, ending the report
                // flow.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, getString(R.string.reportIssueSuccess), Toast.LENGTH_SHORT)
                            .show();
                    IxdenixPaySDK.logEvent("pay_event_report_issue_success", null);
                    IxdenixPayTracker.trackReportIssueStatus("success");
                    finish();
                } else {
                    // On failure the activity stays open so the user can try again; progressDialog
                    // must have been created by then.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.reportIssueFailed), Toast.LENGTH_SHORT).show();
                    IxdenixPaySDK.logEvent("pay_event_report_issue_failure", null);
                    IxdenixPayTracker.trackReportIssueStatus("failure");
                }
                break;
            default:
                break;
        }
    }
}
