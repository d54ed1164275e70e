/*
 * Shared interface for Enums and its Builder; it adds no methods.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnumsOrBuilder extends
    MessageLiteOrBuilder {
}
