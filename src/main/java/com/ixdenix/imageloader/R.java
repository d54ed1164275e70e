package com.ixdenix.imageloader;

public final class R {
    public static final class color {
    }
    
    public static final class string {
    }
}
