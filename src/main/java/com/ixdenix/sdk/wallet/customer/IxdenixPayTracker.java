/*
 * Turns wallet screen actions and API outcomes into named analytics events: each static method
 * builds a Bundle of typed values, or passes null when there is nothing to attach, and hands it to
 * IxdenixPaySDK. The class holds no state, so its methods can be called in any order. Outcome
 * events share one name per flow and differ only by a status value of success or failure, with
 * failures adding an int pay_key_error_code. Money values taken from response objects go through
 * CommonUtil.toWholeAmount and are stored as ints.
 */
package com.ixdenix.sdk.wallet.customer;

import android.os.Bundle;

import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoDataResponse;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;

import java.util.Calendar;

/**
 * Every method ends in IxdenixPaySDK.logEvent or logEventInternal, so nothing is sent before
 * setAnalytics has run, and send failures are swallowed. Event names and parameter keys are
 * case-sensitive strings, so changing their spelling or case produces a different event.
 */
public class IxdenixPayTracker {

    /**
     * Stores the caller's status next to the device's current time, rendered by Date.toString in
     * the pattern dow mon dd hh:mm:ss zzz yyyy in the default time zone, so the timestamp is text
     * and not a number.
     */
    public static void trackTopUpStatus(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("timestamp", Calendar.getInstance().getTime().toString());
        IxdenixPaySDK.logEvent("pay_pw_top_up", bundle);
    }

    /**
     * Shares the pay_recover_pin event name with trackRecoverPinOpened; only this variant attaches
     * the phone string, which is stored as given, null included.
     */
    public static void trackRecoverPinPhone(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        IxdenixPaySDK.logEvent("pay_recover_pin", bundle);
    }

    /**
     * Sends exactly the same parameterless event as trackRecoverPinRequestSent.
     */
    public static void trackRecoverPinRequest() {
        IxdenixPaySDK.logEvent("pay_recover_pin_req", null);
    }

    /**
     * Failure and success share pay_recover_pin_status and are told apart only by the status
     * value; failure also carries the code, so an errorCode of 401 arrives as pay_key_error_code
     * 401.
     */
    public static void trackRecoverPinFailure(int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEvent("pay_recover_pin_status", bundle);
    }

    public static void trackRecoverPinSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        IxdenixPaySDK.logEvent("pay_recover_pin_status", bundle);
    }

    /**
     * Sends a parameterless event through logEventInternal with isForceSend true, instead of the
     * false that logEvent always passes.
     */
    public static void trackTransactionReportIssue() {
        IxdenixPaySDK.logEventInternal("pay_transaction_report_issue", null, true);
    }

    /**
     * The status string is copied unchanged, so callers decide which values appear in this event.
     */
    public static void trackReportIssueStatus(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        IxdenixPaySDK.logEvent("pay_report_issue_status", bundle);
    }

    /**
     * Click events like this one pass a fresh empty Bundle, so the event carries no parameters.
     */
    public static void trackRequestProcessingClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Request_Processing_Clicked", bundle);
    }

    public static void trackReviewRequestButtonClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Review_Request_Button_Clicked", bundle);
    }

    public static void trackReviewRequestHyperlinkClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Review_Request_Hyperlink_Clicked", bundle);
    }

    public static void trackShowBoothList() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Show_Booth_List", bundle);
    }

    /**
     * Both signup outcomes use the single pay_signup event with isForceSend true; failure adds
     * pay_key_error_code beside status failure.
     */
    public static void trackSignupFailure(int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEventInternal("pay_signup", bundle, true);
    }

    public static void trackSignupSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        IxdenixPaySDK.logEventInternal("pay_signup", bundle, true);
    }

    /**
     * source is stored as given, null included, and the event goes through the forced path.
     */
    public static void trackCancel(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        IxdenixPaySDK.logEventInternal("pay_cancel", bundle, true);
    }

    /**
     * The amount is kept as a double here, while the withdrawal events store whole int amounts.
     */
    public static void trackTransactionDetails(String transactionId, double transactionAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", transactionId);
        bundle.putDouble("amount", transactionAmount);
        IxdenixPaySDK.logEvent("pay_transaction_details", bundle);
    }

    public static void trackAdjustDueClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Adjust_Due_Clicked", bundle);
    }

    public static void trackWithdrawalDueAdjust() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("withdrawal_due_adjust", bundle);
    }

    public static void trackWithdrawalHistoryClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Withdrawal_History_Clicked", bundle);
    }

    public static void trackWithdrawalTransactionHistoryClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Withdrawal_Transaction_History_Clicked", bundle);
    }

    /**
     * withdrawMethod must not be null: getName is called on it and would throw
     * NullPointerException before the event is sent.
     */
    public static void trackWithdrawSelected(WithdrawMethod withdrawMethod) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawMethod.getName());
        IxdenixPaySDK.logEvent("Withdraw_Selected", bundle);
    }

    public static void trackOngoingWithdrawalClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Ongoing_Withdrawal_Clicked", bundle);
    }

    public static void trackOngoingNewRequestClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Ongoing_New_Request_Clicked", bundle);
    }

    public static void trackOngoingViewRequestClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Ongoing_View_Request_Clicked", bundle);
    }

    /**
     * Builds the fullest withdrawal payload: the requested amount, charge and charged total each
     * pass through CommonUtil.toWholeAmount into ints, and a null receiver phone becomes an empty
     * string so Account_no is always text, while reason is stored as given. A null response object
     * throws before anything is sent.
     */
    public static void trackWithdrawalReportIssueClicked(WithdrawInfoDataResponse withdrawInfoDataResponse, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawInfoDataResponse.getChannelName());
        bundle.putString("Withdrawal_Status", withdrawInfoDataResponse.getStatus());
        bundle.putInt("Requested_Amount", CommonUtil.toWholeAmount(withdrawInfoDataResponse.getAmount()));
        bundle.putInt("Charge", CommonUtil.toWholeAmount(withdrawInfoDataResponse.getCharge()));
        bundle.putInt("Total_Amount", CommonUtil.toWholeAmount(withdrawInfoDataResponse.getChargedAmount()));
        bundle.putString("Account_no", withdrawInfoDataResponse.getReceiverPhone() != null ? withdrawInfoDataResponse.getReceiverPhone() : "");
        bundle.putString("Reason", reason);
        IxdenixPaySDK.logEvent("Withdrawal_Report_Issue_Clicked", bundle);
    }



    /**
     * amount already arrives as an int, so no toWholeAmount conversion happens, and the event uses
     * the forced path.
     */
    public static void trackWithdrawSuccessful(WithdrawMethod withdrawMethod, int amount) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawMethod.getName());
        bundle.putInt("Amount", amount);
        IxdenixPaySDK.logEventInternal("Withdraw_Successful", bundle, true);
    }

    /**
     * The cancelled and confirmed charge events carry the same three keys and differ only in event
     * name; both convert the response amount and charge to ints and need a non-null method and
     * response.
     */
    public static void trackWithdrawChargeCancelled(WithdrawMethod withdrawMethod, WithdrawChargeDataResponse withdrawChargeDataResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawMethod.getName());
        bundle.putInt("Amount", CommonUtil.toWholeAmount(withdrawChargeDataResponse.getAmount()));
        bundle.putInt("Charge", CommonUtil.toWholeAmount(withdrawChargeDataResponse.getCharge()));
        IxdenixPaySDK.logEvent("Withdraw_Charge_Cancelled", bundle);
    }


    /**
     * Parameterless event sent with isForceSend true.
     */
    public static void trackPinSet() {
        IxdenixPaySDK.logEventInternal("pay_pin_set", null, true);
    }

    public static void trackWithdrawChargeConfirmed(WithdrawMethod withdrawMethod, WithdrawChargeDataResponse withdrawChargeDataResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawMethod.getName());
        bundle.putInt("Amount", CommonUtil.toWholeAmount(withdrawChargeDataResponse.getAmount()));
        bundle.putInt("Charge", CommonUtil.toWholeAmount(withdrawChargeDataResponse.getCharge()));
        IxdenixPaySDK.logEvent("Withdraw_Charge_Confirmed", bundle);
    }

    /**
     * Other_Amount stores the otherAmount flag as a Bundle boolean beside the int Amount.
     */
    public static void trackAtmNextClicked(int amount, boolean otherAmount) {
        Bundle bundle = new Bundle();
        bundle.putInt("Amount", amount);
        bundle.putBoolean("Other_Amount", otherAmount);
        IxdenixPaySDK.logEvent("ATM_Next_Clicked", bundle);
    }

    public static void trackWithdrawalRequestClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Withdrawal_Request_Clicked", bundle);
    }

    public static void trackAtmOtherAmountClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("ATM_Other_Amount_Clicked", bundle);
    }

    /**
     * Same event name as trackRecoverPinPhone, but with no phone parameter.
     */
    public static void trackRecoverPinOpened() {
        IxdenixPaySDK.logEvent("pay_recover_pin", null);
    }

    /**
     * Identical in effect to trackRecoverPinRequest.
     */
    public static void trackRecoverPinRequestSent() {
        IxdenixPaySDK.logEvent("pay_recover_pin_req", null);
    }

    /**
     * Same event and payload as trackRecoverPinFailure, just as the success method below matches
     * trackRecoverPinSuccess.
     */
    public static void trackRecoverPinStatusFailure(int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEvent("pay_recover_pin_status", bundle);
    }

    public static void trackRecoverPinStatusSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        IxdenixPaySDK.logEvent("pay_recover_pin_status", bundle);
    }

    /**
     * The caller's name is passed on with no check and no parameters; the result equals
     * trackCustomEventWithFlag called with false.
     */
    public static void trackCustomEvent(String name) {
        IxdenixPaySDK.logEventInternal(name, null, false);
    }

    /**
     * Lets the caller choose isForceSend on each call.
     */
    public static void trackCustomEventWithFlag(String name, boolean isForceSend) {
        IxdenixPaySDK.logEventInternal(name, null, isForceSend);
    }

    /**
     * The edit-name flow mirrors recover-pin: an opened event, a request event, then one status
     * event told apart by success or failure.
     */
    public static void trackEditNameClicked() {
        IxdenixPaySDK.logEvent("pay_edit_name", null);
    }

    public static void trackEditNameRequest() {
        IxdenixPaySDK.logEvent("pay_edit_name_req", null);
    }

    public static void trackEditNameFailure(int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEvent("pay_edit_name_status", bundle);
    }

    public static void trackEditNameSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        IxdenixPaySDK.logEvent("pay_edit_name_status", bundle);
    }

    /**
     * time_taken is stored as a long, in whatever unit the caller measured, and the event uses the
     * forced path.
     */
    public static void trackGetStarted(long timetaken) {
        Bundle bundle = new Bundle();
        bundle.putLong("time_taken", timetaken);
        IxdenixPaySDK.logEventInternal("pay_get_started", bundle, true);
    }

    public static void trackImAtBoothClicked() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("IM_At_Booth_Clicked", bundle);
    }

    /**
     * Invoice outcomes share pay_pw_top_up_invoice and keep the amount as a double under
     * pay_key_transaction_amount; only failure adds the error code.
     */
    public static void trackTopUpInvoiceFailure(double amount, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putDouble("pay_key_transaction_amount", amount);
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEvent("pay_pw_top_up_invoice", bundle);
    }

    public static void trackTopUpInvoiceSuccess(double amount) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        bundle.putDouble("pay_key_transaction_amount", amount);
        IxdenixPaySDK.logEvent("pay_pw_top_up_invoice", bundle);
    }

    public static void trackNavigateNearbyAtm() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Navigate_nearby_AtM", bundle);
    }

    public static void trackNextFromNearbyBooth() {
        Bundle bundle = new Bundle();
        IxdenixPaySDK.logEvent("Next_from_Nearby_Booth", bundle);
    }

    /**
     * Nonce outcomes follow the same pattern of a status value plus an error code on failure,
     * under pay_nonce.
     */
    public static void trackNonceFailure(int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failure");
        bundle.putInt("pay_key_error_code", errorCode);
        IxdenixPaySDK.logEvent("pay_nonce", bundle);
    }

    public static void trackNonceSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        IxdenixPaySDK.logEvent("pay_nonce", bundle);
    }

    /**
     * OTP resend carries no parameters, while trackOtpSend below attaches a long time_taken.
     */
    public static void trackOtpResend() {
        IxdenixPaySDK.logEvent("pay_otp_resend", null);
    }

    public static void trackOtpSend(long timetaken) {
        Bundle bundle = new Bundle();
        bundle.putLong("time_taken", timetaken);
        IxdenixPaySDK.logEvent("pay_otp_send", bundle);
    }

    /**
     * The same non-null rule for withdrawMethod applies as in trackWithdrawSelected; amount is
     * already a whole int.
     */
    public static void trackProceedWithdrawalAmount(WithdrawMethod withdrawMethod, int amount) {
        Bundle bundle = new Bundle();
        bundle.putString("Withdrawal_Method", withdrawMethod.getName());
        bundle.putInt("Amount", amount);
        IxdenixPaySDK.logEvent("Proceed_Withdrawal_Amount", bundle);
    }

    /**
     * Each call stamps its own local time text, so two recharge events logged a moment apart carry
     * different timestamps; the amount stays a double.
     */
    public static void trackRechargeConfirm(double amount, String operator) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        bundle.putString("timestamp", Calendar.getInstance().getTime().toString());
        bundle.putString("app_version", operator);
        IxdenixPaySDK.logEvent("pay_recharge_confirm", bundle);
    }

    /**
     * Uses the same keys and timestamp rules as trackRechargeConfirm, under a different event
     * name.
     */
    public static void trackRechargeEnterAmount(double amount, String operator) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        bundle.putString("timestamp", Calendar.getInstance().getTime().toString());
        bundle.putString("app_version", operator);
        IxdenixPaySDK.logEvent("pay_recharge_enter_amount", bundle);
    }
}
