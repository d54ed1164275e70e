package com.ixdenix.pathaoconnect;

public final class BuildConfig {
}
