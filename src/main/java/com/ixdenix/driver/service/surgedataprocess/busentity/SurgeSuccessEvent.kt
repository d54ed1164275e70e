package com.ixdenix.driver.service.surgedataprocess.busentity

import com.ixdenix.driver.domain.entity.hotzone.SurgeRoot

/**
 * Posted on the event bus when the surge script has produced surge data.
 */
data class SurgeSuccessEvent(
    val surgeRoot: SurgeRoot
)
