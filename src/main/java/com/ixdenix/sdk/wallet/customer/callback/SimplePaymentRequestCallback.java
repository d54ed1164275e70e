/*
 * Concrete subclass that adds nothing, so it behaves exactly like PaymentRequestCallbackImpl.
 */
package com.ixdenix.sdk.wallet.customer.callback;

public class SimplePaymentRequestCallback extends PaymentRequestCallbackImpl {}
