/*
 * Empty marker interface that TextInputLayoutField implements.
 */
package com.ixdenix.inputfield;

public interface TextInputLayoutFieldProtocol {
}
