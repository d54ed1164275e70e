/*
 * Adds nothing to LengthValidator; both validation and message come from it unchanged.
 */
package com.ixdenix.pathaoformbuilder.validators;

public class RangeLengthValidator extends LengthValidator {
}
