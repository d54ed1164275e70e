/*
 * Declares a checked exception type that adds no fields, constructors or methods.
 */
package com.ixdenix.pathaoformbuilder.exceptions;

public class FormException extends Exception {
}
