/*
 * Runs a wallet top-up or card-saving payment inside a WebView and reports the outcome to the
 * caller through the activity result. onCreate configures the WebView, reads the intent extras,
 * and then picks one of two paths. With an invoice id, it loads pay settings and submits user
 * consent, asking for a PIN first when required. Without one, it creates a mux invoice and loads
 * that invoice's checkpoint URL. The presenter answers through the show* view callbacks, and the
 * gateway finishes by navigating to the redirect URL, whose status query parameter selects one of
 * the onPayment* methods. Each of those methods sets paymentStatus, and finishWithPaymentResult
 * converts paymentStatus into the result code and extras.
 */
package com.ixdenix.sdk.wallet.customer.ui.portwalletcashin;

import android.text.TextUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.callback.PinCompletionCodeBlock;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.CreateInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.CreateMuxInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceRequest;
import com.ixdenix.sdk.wallet.customer.model.api.UserConsentOnInvoiceResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Order;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.base.WalletBaseActivity;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.ViewUtil;

import java.util.List;

import okhttp3.HttpUrl;

public final class WalletPortWalletCashInActivity extends WalletBaseActivity<WalletPortWalletView, WalletPortWalletPresenter>
        implements WalletPortWalletView, View.OnClickListener {

    private WebView webView;
    /**
     * Set to true in setupWebView and cleared by the first onPageStarted; nothing else shown reads
     * it.
     */
    private boolean pageLoading;

    /**
     * Taken from the "invoice_id" extra. When it is non-empty, onCreate takes the pay-settings and
     * consent path instead of creating an invoice.
     */
    private String invoiceId;
    /**
     * Used as the request amount only for PAYMENT invoices; it is 0 when the extra is absent.
     */
    private long invoiceAmount;
    private long orderAmount;
    /**
     * Assigned in showInvoice.
     */
    private CreateInvoiceResponse invoiceResponse;
    /**
     * When non-empty, onCreate chooses the PAYMENT purpose and createInvoice attaches an Order
     * built from the order fields.
     */
    private String orderId;
    private String merchantId;
    private String serviceType;

    /**
     * Starts as UNDEFINED. If the activity finishes while the status is still UNDEFINED, the
     * result is RESULT_CANCELED with no "reason" extra.
     */
    private PAYMENT_STATUS paymentStatus = PAYMENT_STATUS.UNDEFINED;

    enum PAYMENT_STATUS {
        SUCCESS, PENDING, FAILED, FAILED_PIN_LOCKED, CANCELLED, UNDEFINED
    }

    /**
     * Determines the amount and the type string that createInvoice sends.
     */
    enum PAYMENT_GATEWAY_ACCESS_PURPOSE {
        PAYMENT, SAVE_CARDS
    }

    /**
     * Missing long extras read as 0 and missing string extras read as null, following Bundle's
     * defaults. The invoice id is checked separately with isEmpty, so an empty "invoice_id" string
     * counts as absent.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            invoiceAmount = getIntent().getExtras().getLong("invoice_amount");
            orderId = getIntent().getExtras().getString("order_id");
            orderAmount = getIntent().getExtras().getLong("order_amount");
            serviceType = getIntent().getExtras().getString("service_type");
            serviceType = getIntent().getExtras().getString("service_type");
            merchantId = getIntent().getExtras().getString("merchant_id");
        }
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("invoice_id"))) {
            invoiceId = getIntent().getStringExtra("invoice_id");
        }
    }

    // @region: Activity Launching Methods
    public static Intent createIntent(Activity activity) {
        // Carries no extras, so onCreate takes the SAVE_CARDS path.
        return new Intent(activity, WalletPortWalletCashInActivity.class);
    }

    public static Intent createIntentWithInvoiceId(Activity activity, String invoiceId) {
        // The invoice id extra sends onCreate down the pay-settings and user-consent path.
        Intent intent = new Intent(activity, WalletPortWalletCashInActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        return intent;

    }

    public static Intent createIntentFromFragment(Fragment fragment, String invoiceId) {
        // Returns null when the fragment has no context, so callers must check the result before
        // starting it.
        if (fragment.getContext() == null) {
            return null;
        }
        Intent intent = new Intent(fragment.getContext(), WalletPortWalletCashInActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        return intent;
    }

    // @region: Fetching Data
    private void fetchInvoiceDetails() {
        // Only pay settings are requested here. The consent request is built later, in
        // showPaySettings, from the stored invoiceId.
        getPresenter().loadPaySettings();
    }

    /**
     * Must run before any page is loaded; onCreate calls it before the presenter requests whose
     * callbacks load URLs.
     */
    private void setupWebView() {
        pageLoading = true;
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoading) {
                    pageLoading = false;
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intercepts only the redirect URL that createInvoice and the submit listener both
                // register. Loading empty data blanks the page, and returning true stops the
                // WebView from navigating to the redirect URL. Every other URL returns false and
                // loads normally.
                if (url.startsWith("https://wallet.example/payment")) {
                    view.loadData("", "text/html", "UTF-8");

                    HttpUrl urlParsed = HttpUrl.parse(url);
                    // If the URL cannot be parsed, no payment method is called and the activity
                    // stays open on the blank page.
                    if (urlParsed != null) {
                        String status = urlParsed.queryParameter("status");
                        if (status != null) {
                            if ("ACCEPTED".equals(status)) {
                                // The defaults are 0.0 for both amounts and a 20000 delay. Parsing
                                // happens in order, so with "status=ACCEPTED&paid_amount=500" the
                                // paid amount becomes 500.0, the missing discount throws, and the
                                // discount and delay keep their defaults.
                                double paidAmount = 0.0;
                                double discountAmount = 0.0;
                                long delay = 20000L;

                                try {
                                    paidAmount = Double.parseDouble(urlParsed.queryParameter("paid_amount"));
                                    discountAmount = Double.parseDouble(urlParsed.queryParameter("discount_amount"));
                                    delay = Long.parseLong(urlParsed.queryParameter("delay"));
                                } catch (NumberFormatException | NullPointerException e) {
                                    // Missing or malformed values keep the values parsed so far and the defaults
                                }
                                onPaymentSuccess(paidAmount, discountAmount, delay);
                            } else if ("PENDING".equals(status)) {
                                onPaymentPending();
                            } else if ("CANCELLED".equals(status)) {
                                onPaymentCancelled();
                            } else {
                                onPaymentFailed();
                            }
                        } else {
                            // A redirect with no status parameter is also treated as a failure.
                            onPaymentFailed();
                        }
                    }

                    return true;
                }

                return false;
            }
        });

        // The checkpoint page runs with JavaScript and DOM storage enabled. clearCache(true) also
        // deletes disk-cached files, so each launch starts without earlier cached content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.clearHistory();
        webView.clearCache(true);
    }

    private void createInvoice(PAYMENT_GATEWAY_ACCESS_PURPOSE purpose) {
        CreateInvoiceRequest body = new CreateInvoiceRequest();

        // A PAYMENT invoice sends invoiceAmount with type "sale". A SAVE_CARDS invoice sends a
        // fixed amount of 1000 with type "save_card". The empty type is unreachable with only
        // these two enum values.
        body.setAmount(purpose == PAYMENT_GATEWAY_ACCESS_PURPOSE.PAYMENT ? invoiceAmount : 1000);
        body.setCurrency("BDT");
        body.setType(purpose == PAYMENT_GATEWAY_ACCESS_PURPOSE.PAYMENT ? "sale" :
                purpose == PAYMENT_GATEWAY_ACCESS_PURPOSE.SAVE_CARDS ? "save_card" : "");
        body.setRedirectUrl("https://wallet.example/payment");

        // onCreate picks PAYMENT exactly when orderId is non-empty, so in practice the Order is
        // attached only to sale invoices. For an order id "R42", the note reads "Paid for Ride ID:
        // R42".
        if (!TextUtils.isEmpty(orderId)) {
            Order orderObj = new Order();
            orderObj.setAmount(orderAmount);
            orderObj.setReferenceId(orderId);
            orderObj.setIpnUrl("http://wallet.example/void");
            orderObj.setNote(String.format("Paid for Ride ID: %s", orderId));
            orderObj.setType(serviceType);
            orderObj.setMerchantId(merchantId);

            body.setOrder(orderObj);
        }


        // On success, the presenter answers through showMuxInvoice, which loads the checkpoint
        // URL.
        getPresenter().createMuxInvoice(body);
    }

    private void finishWithStatus() {
        // Passes zero amounts and a zero delay. These values reach the result only when
        // paymentStatus is SUCCESS, which happens through showUserConsentSuccess.
        finishWithPaymentResult(0.0, 0.0, 0L);
    }

    /**
     * paymentStatus must be set before this call. SUCCESS gives RESULT_OK with the payment extras
     * and notifies the registered wallet callbacks. FAILED_PIN_LOCKED gives the reason "LOCKED",
     * and the other statuses give their own names as the reason.
     */
    private void finishWithPaymentResult(double paidAmount, double discountAmount, long processingDelay) {
        if (paymentStatus == PAYMENT_STATUS.SUCCESS) {
            Intent intent = new Intent();
            intent.putExtra("ixdenix_pay_data", true);
            intent.putExtra("is_reactive_payment", true);
            intent.putExtra("paid_amount", paidAmount);
            intent.putExtra("discount_amount", discountAmount);
            intent.putExtra("processing_delay", processingDelay);
            setResult(RESULT_OK, intent);
            notifyWalletCallbacks();
        } else {
            Intent intent = new Intent();
            if (paymentStatus == PAYMENT_STATUS.FAILED) {
                intent.putExtra("reason", "FAILED");
            } else if (paymentStatus == PAYMENT_STATUS.PENDING) {
                intent.putExtra("reason", "PENDING");
            } else if (paymentStatus == PAYMENT_STATUS.CANCELLED) {
                intent.putExtra("reason", "CANCELLED");
            } else if (paymentStatus == PAYMENT_STATUS.FAILED_PIN_LOCKED) {
                intent.putExtra("reason", "LOCKED");
            }
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * Notify wallet callbacks that balance has changed.
     */
    private void notifyWalletCallbacks() {
        // Null entries in the registered list are skipped; every other entry gets
        // onBalanceChanged.
        List<WalletEventCallback> callbacks = TokenStore.getInstance().getCallbacks();
        for (WalletEventCallback callback : callbacks) {
            if (callback != null) {
                callback.onBalanceChanged();
            }
        }
    }

    // @region: View Callbacks
    @Override
    public void showUserConsentError(ApiError error) {
        // Codes 403013 and 403020 both notify a profile change and mark the payment as PIN-locked.
        // Any other code, or a null code, marks it as FAILED.
        if (error.getCode() != null) {
            if ("403013".equals(error.getCode())) {
                TokenStore.getInstance().notifyProfileChanged();
                paymentStatus = PAYMENT_STATUS.FAILED_PIN_LOCKED;
            } else if ("403020".equals(error.getCode())) {
                TokenStore.getInstance().notifyProfileChanged();
                paymentStatus = PAYMENT_STATUS.FAILED_PIN_LOCKED;
            } else {
                paymentStatus = PAYMENT_STATUS.FAILED;
            }
        } else {
            paymentStatus = PAYMENT_STATUS.FAILED;
        }

        // The error is shown first, and then the activity finishes right away with the status set
        // above.
        showApiError(error);
        finishWithStatus();
    }

    @Override
    public void showMuxInvoice( CreateMuxInvoiceResponse createInvoiceResponse) {
        // The event amount and the tracked amount both come from the presenter's stored request,
        // not from the response.
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_invoice_success", getPresenter().buildAmountBundle());

        IxdenixPayTracker.trackTopUpInvoiceSuccess(getPresenter().getInvoiceRequest().getAmount());

        dismissProgressDialog();

        // The gateway page loaded here later redirects to the URL that shouldOverrideUrlLoading
        // intercepts.
        webView.loadUrl(createInvoiceResponse.getData().getCheckpointUrl());
    }

    @Override
    public void showUserConsentSuccess(UserConsentOnInvoiceResponse userConsentOnInvoiceResponse) {
        dismissProgressDialog();

        // "success" finishes at once with SUCCESS and zero amounts, and "draft" continues on the
        // checkpoint page. Any other status, or a null response or null data, leaves the activity
        // open with the progress dialog dismissed.
        if (userConsentOnInvoiceResponse != null && userConsentOnInvoiceResponse.getData() != null) {
            String status = userConsentOnInvoiceResponse.getData().getStatus();
            if ("success".equals(status)) {
                paymentStatus = PAYMENT_STATUS.SUCCESS;
                finishWithStatus();
            } else if ("draft".equals(status)) {
                webView.loadUrl(userConsentOnInvoiceResponse.getData().getCheckpointUrl());
            }
        }
    }

    @Override
    public void showPaySettings(PaySettingsResponse.Settings paySettings) {
        UserConsentOnInvoiceRequest request = new UserConsentOnInvoiceRequest();
        request.setInvoiceId(invoiceId);

        // When a PIN is required, consent is submitted only from the PIN dialog's callback, which
        // fills in the pin on the captured request. Otherwise the request is sent without a pin.
        if (paySettings.isUserPaymentPin()) {
            ViewUtil.showPinDialog(this, new PinCompletionCodeBlock() {
                @Override
                public void onPinEntered(String pin) {
                    request.setPin(pin);
                    getPresenter().submitUserConsent(request);
                }
            });
        } else {
            getPresenter().submitUserConsent(request);

        }
    }

    @Override
    public void showPaySettingsError(ApiError error) {
        // A settings error finishes at once with FAILED and shows no error dialog.
        paymentStatus = PAYMENT_STATUS.FAILED;
        finishWithStatus();
    }

    @Override
    public void showInvoice(CreateInvoiceResponse createInvoiceResponse) {
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_invoice_success", getPresenter().buildAmountBundle());
        IxdenixPayTracker.trackTopUpInvoiceSuccess(getPresenter().getInvoiceRequest().getAmount());

        this.invoiceResponse = createInvoiceResponse;

        dismissProgressDialog();

        // Unlike the mux path, this path loads HTML built from the invoice id as inline data
        // instead of loading a URL.
        String html = TextUtil.getFormattedString(getApplicationContext(), createInvoiceResponse.getData().getPwInvoiceId());
        webView.loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void showInvoiceError(ApiError apiError) {
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_invoice_failure", getPresenter().buildErrorBundle(apiError));

        IxdenixPayTracker.trackTopUpInvoiceFailure(getPresenter().getInvoiceRequest().getAmount(), apiError.getStatus());

        dismissProgressDialog();
        // The activity closes only when the dialog button is pressed, and it returns
        // RESULT_CANCELED with no "reason" extra.
        showCustomDialog(null, getString(R.string.error_invoice_creation_failed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCustomDialog();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    // @region: View
    @Override
    public WalletPortWalletPresenter createPresenter() {
        return new WalletPortWalletPresenter();
    }

    @Override
    public void onClick(View v) {
        // On SUCCESS the result is RESULT_OK without the paid, discount and delay extras that
        // finishWithPaymentResult adds.
        dismissErrorDialog();
        if (paymentStatus == PAYMENT_STATUS.SUCCESS) {
            setResult(RESULT_OK);
            notifyWalletCallbacks();
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // @region: Live Cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_port_wallet_cash_in);

        webView = findViewById(R.id.web_view);

        // The WebView is configured before the extras are read and before any request starts, so
        // each callback that loads a page finds it ready.
        setupWebView();

        readIntentExtras();

        // Create Invoice or Fetch Invoice by Id
        if (!TextUtils.isEmpty(invoiceId)) {
            // A non-empty invoice id takes precedence even when an order id is also present.
            fetchInvoiceDetails();
        } else {
            if (!TextUtils.isEmpty(orderId)) {
                createInvoice(PAYMENT_GATEWAY_ACCESS_PURPOSE.PAYMENT);
            } else {
                createInvoice(PAYMENT_GATEWAY_ACCESS_PURPOSE.SAVE_CARDS);
            }

        }

        // Handle Back Event from Device
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back always finishes with the reason CANCELLED, whatever paymentStatus is, and
                // it logs and tracks nothing.
                Intent intent = new Intent();
                intent.putExtra("reason", "CANCELLED");
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    // == Helper Methods ==
    public void onPaymentSuccess(double paidAmount, double discountAmount, long processingDelay) {
        // Called from the WebView client. The status must be set before finishWithPaymentResult,
        // because that method reads it to choose RESULT_OK.
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_success", getPresenter().buildAmountBundle());
        IxdenixPayTracker.trackTopUpStatus("success");
        paymentStatus = PAYMENT_STATUS.SUCCESS;
        finishWithPaymentResult(paidAmount, discountAmount, processingDelay);
    }

    public void onPaymentCancelled() {
        // The status is set to CANCELLED before finishing, so the result carries the reason
        // "CANCELLED".
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_cancelled", getPresenter().buildAmountBundle());
        IxdenixPayTracker.trackTopUpStatus("cancelled");
        paymentStatus = PAYMENT_STATUS.CANCELLED;
        finishWithStatus();

    }

    public void onPaymentFailed() {
        // Unlike the other outcomes, this event is logged with a null bundle instead of the amount
        // bundle.
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_failure", null);
        IxdenixPayTracker.trackTopUpStatus("failure");
        paymentStatus = PAYMENT_STATUS.FAILED;
        finishWithStatus();
    }

    public void onPaymentPending() {
        // PENDING finishes with RESULT_CANCELED and the reason "PENDING", not with RESULT_OK.
        IxdenixPaySDK.logEvent("pay_event_pw_top_up_pending", getPresenter().buildAmountBundle());
        IxdenixPayTracker.trackTopUpStatus("pending");
        paymentStatus = PAYMENT_STATUS.PENDING;
        finishWithStatus();
    }

}
