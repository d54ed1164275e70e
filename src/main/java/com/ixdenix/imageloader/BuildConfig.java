package com.ixdenix.imageloader;

public final class BuildConfig {
}
