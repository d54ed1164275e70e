package com.ixdenix.driver.eventservice

/**
 * Several method names also appear in CoreEventService but with different parameters, so an
 * implementation of one does not satisfy the other.
 */
interface FoodEventService {
    /**
     * flag is Boolean?, so null is accepted as a third value besides true and false.
     */
    fun logHarborEvent(first: String, second: String, flag: Boolean?)
    fun logMeadowEvent()
    fun logCedarEvent()
    fun logFalconEvent(value: String)
    fun logRiverEvent()
    fun logSummitEvent(value: String)
    fun logWillowEvent()
    /**
     * number may be null, so callers without a value need not invent a placeholder.
     */
    fun logCometEvent(value: String, number: Double?)
    fun logLanternEvent()
    fun logPebbleEvent()
    fun logCanyonEvent(value: String)
    fun logOrchidEvent()
    fun logGlacierEvent(value: String)
    fun logMapleEvent()
    fun logHeronEvent(longValue: Long, first: String, second: String, third: String)
    fun logPrairieEvent(longValue: Long, first: String, second: String, third: String, fourth: String)
    fun logCoralEvent(longValue: Long, first: String, second: String, third: String)
    fun logThistleEvent(first: String, second: String)
    fun logBeaconEvent()
    fun logJuniperEvent(longValue: Long, first: String, second: String, third: String, fourth: String)
    fun logLagoonEvent(value: String)
    fun logQuartzEvent(first: String, second: String)
    fun logBirchEvent(value: String)
    fun logEmberEvent()
    fun logRavenEvent()
    fun logDuneEvent()
    fun logLaurelEvent()
    fun logOpalEvent(value: String, firstNumber: Double?, secondNumber: Double?)
    fun logSpruceEvent()
    fun logTideEvent()
    fun logAspenEvent(value: String)
    fun logMarbleEvent()
    fun logBrookEvent()
    fun logFernEvent(value: String)
    fun logKestrelEvent()
    fun logMesaEvent()
    fun logCloudEvent(first: String, second: String)
    fun logJasperEvent()
    fun logOtterEvent()
    fun logSlateEvent(value: String)
    fun logFrostEvent(value: String)
    fun logGroveEvent(value: String)
    fun logHazelEvent()
    fun logIslandEvent()
    fun logLotusEvent()
    fun logMossEvent(flag: Boolean?, first: String, second: String)

}
