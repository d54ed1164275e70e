/*
 * Common type for the MainData message and its Builder, adding no accessors.
 */
package com.lantevio;

public interface MainDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
