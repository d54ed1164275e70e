/*
 * Holds download progress from 0 to 1, the saved path and a cached flag.
 */
package com.ixdenix.driver.utility.audioutils

class AudioModel {
    var progress: Float = 0.0f
    var filePath: String? = null
    var cached = false
}
