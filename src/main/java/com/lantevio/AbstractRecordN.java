/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.lantevio;

public abstract class AbstractRecordN {

}
