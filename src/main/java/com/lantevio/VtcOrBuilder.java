/*
 * Marker interface shared by Vtc and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VtcOrBuilder extends
        MessageLiteOrBuilder {
}
