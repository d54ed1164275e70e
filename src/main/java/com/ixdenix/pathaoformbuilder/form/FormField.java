/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ixdenix.pathaoformbuilder.form;

public class FormField {
}
