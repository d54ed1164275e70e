package com.ixdenix.datepicker;

public final class BuildConfig {
}
