/*
 * Marker interface shared by Ntcl and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NtclOrBuilder extends
        MessageLiteOrBuilder {
}
