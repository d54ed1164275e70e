/*
 * Declares another checked exception type that adds nothing beyond what Exception provides.
 */
package com.ixdenix.pathaoformbuilder.exceptions;

public class InvalidFormIdException extends Exception {
}
