/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.view;

public abstract class WithdrawHomeBase {
}
