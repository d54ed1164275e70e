package com.ixdenix.sdk.fireevent;

public final class R {
    private R() { /* no instances */ }

    public static final class string {
        private string() { /* no instances */ }

        public static final int resourceId = 2131951726;
    }
}
