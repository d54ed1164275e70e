/*
 * Holds a flag for surge data staying unchanged, plus its refresh time.
 */
package com.ixdenix.driver.service.surgedataprocess.busentity

data class SurgeErrorEvent(val dataRemainedSame: Boolean, val dataRefreshTime: Long)
