/*
 * Common type for the Hi message and its Builder, adding no accessors.
 */
package com.lantevio;

public interface HiOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
