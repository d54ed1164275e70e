/*
 * Shared type for MainMsg and its Builder; declares nothing beyond MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MainMsgOrBuilder extends
    MessageLiteOrBuilder {

}
