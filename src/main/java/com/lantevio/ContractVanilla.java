/*
 * Declares an empty final class, with no fields, methods or constructors.
 */
package com.lantevio;

public final class ContractVanilla {
}
