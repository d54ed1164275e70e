/*
 * Prefixes a relative image path with a fixed base address by plain concatenation, adding no
 * separator.
 */
package com.ixdenix.driver.utility

interface InAppUrls {
    companion object {
        fun toAbsoluteUrl(imagePathUrl: String): String = "https://cdn.example" + imagePathUrl
    }
}
