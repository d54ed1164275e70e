/*
 * Shared type for MainDef and its Builder; declares nothing beyond MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MainDefOrBuilder extends
    MessageLiteOrBuilder {

}
