package com.ixdenix.pathaoformbuilder.form;

/**
 * Implemented by IxdenixFormView; it declares no methods of its own.
 */
public interface IxdenixForm {

}
