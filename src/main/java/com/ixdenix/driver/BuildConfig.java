package com.ixdenix.driver;

public final class BuildConfig {
}
