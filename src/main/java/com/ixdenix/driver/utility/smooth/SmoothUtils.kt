package com.ixdenix.driver.utility.smooth

object SmoothUtils {

    /**
     * Simple function for comparing two bounds
     */
    fun overlaps(
        l: Double, b: Double, r: Double, t: Double,
        l2: Double, b2: Double, r2: Double, t2: Double
    ): Boolean {
        // Each box is given as left, bottom, right, top. The comparisons are strict, so boxes that
        // only share an edge do not overlap: with r = 5 and l2 = 5 the result is false.
        return r > l2 && l < r2 && t > b2 && b < t2
    }
}
