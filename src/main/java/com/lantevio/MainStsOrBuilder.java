/*
 * Shared type for MainSts and its Builder; declares nothing beyond MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MainStsOrBuilder extends
    MessageLiteOrBuilder {

}
