package com.ixdenix.sdk.wallet.customer;

public final class BuildConfig {
}
