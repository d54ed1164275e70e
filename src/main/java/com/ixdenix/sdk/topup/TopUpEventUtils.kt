/*
 * Declares TopUpEventUtils as an empty singleton object with no members.
 */
package com.ixdenix.sdk.topup

object TopUpEventUtils
