package com.ixdenix.sdk;

public final class BuildConfig {
}
