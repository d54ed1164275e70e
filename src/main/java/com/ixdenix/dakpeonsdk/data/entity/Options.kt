/*
 * Empty Serializable options holder that uses the default identity equality.
 */
package com.ixdenix.dakpeonsdk.data.entity

import java.io.Serializable

class Options: Serializable
