/*
 * Shared interface for Hello and its Builder; it adds no methods.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HelloOrBuilder extends
    MessageLiteOrBuilder {
}
