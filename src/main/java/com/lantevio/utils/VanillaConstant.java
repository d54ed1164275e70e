/*
 * A public class that declares no fields or methods.
 */
package com.lantevio.utils;

public class VanillaConstant {
}
