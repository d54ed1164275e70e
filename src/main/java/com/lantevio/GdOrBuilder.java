/*
 * Shared interface for Gd and its Builder; it adds no methods.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GdOrBuilder extends
    MessageLiteOrBuilder {
}
