/*
 * Shared type for MainObj and its Builder; declares nothing beyond MessageLiteOrBuilder.
 */
package com.lantevio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MainObjOrBuilder extends
    MessageLiteOrBuilder {

}
