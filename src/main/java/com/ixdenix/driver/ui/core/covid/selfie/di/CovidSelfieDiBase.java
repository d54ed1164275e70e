/*
 * Empty abstract class; it defines no fields, methods or behaviour.
 */
package com.ixdenix.driver.ui.core.covid.selfie.di;

public abstract class CovidSelfieDiBase {

}
