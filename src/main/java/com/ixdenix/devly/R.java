package com.ixdenix.devly;

public final class R {
}
