/*
 * Common type for the La message and its Builder, adding no accessors.
 */
package com.lantevio;

public interface LaOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
