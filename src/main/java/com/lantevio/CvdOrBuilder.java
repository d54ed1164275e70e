/*
 * Shared interface for Cvd and its Builder; it adds no methods.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CvdOrBuilder extends
    MessageLiteOrBuilder {
}
