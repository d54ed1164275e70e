/*
 * Empty marker interface whose companion object holds no constants.
 */
package com.ixdenix.driver.magicrequest

interface MagicRequestConstant {
    companion object
}
