/*
 * Maps numeric vehicle type ids to constants and answers type questions about a raw id. The
 * single-type checks compare the id directly. The group checks isCar, isMotorized and
 * isRentalEligible first resolve the id through fromId and then test membership in fixed lists, so
 * they take on its BIKE fallback.
 */
package com.ixdenix.driver.domain.entity

enum class DriverType(val id: Int) {
    BIKE(1),
    CAR_PLUS(2),
    WALK(3),
    BICYCLE(4),
    CAR_LITE(5),
    AUTO(6),
    CAR_PRIME(7),
    CAR_MAX(8),
    CAR_COACH(9);

    companion object {
        private val typesById = DriverType.entries.associateBy { it.id }

        // Unknown ids fall back to BIKE
        fun fromId(id: Int): DriverType = typesById[id] ?: BIKE

        private val motorizedTypes = listOf(BIKE, CAR_PLUS, CAR_LITE, AUTO, CAR_PRIME, CAR_MAX, CAR_COACH)

        private val carTypes = listOf(CAR_PLUS, CAR_LITE, CAR_PRIME, CAR_MAX, CAR_COACH)

        fun isAuto(id: Int): Boolean = id == AUTO.id

        fun isBicycle(id: Int): Boolean = id == BICYCLE.id

        fun isBike(id: Int): Boolean = id == BIKE.id

        fun isCar(id: Int): Boolean = fromId(id) in carTypes

        fun isCarCoach(id: Int): Boolean = id == CAR_COACH.id

        fun isCarLite(id: Int): Boolean = id == CAR_LITE.id

        fun isCarMax(id: Int): Boolean = id == CAR_MAX.id

        fun isCarPlus(id: Int): Boolean = id == CAR_PLUS.id

        fun isCarPrime(id: Int): Boolean = id == CAR_PRIME.id

        /**
         * An unknown id such as 42 resolves to BIKE here and counts as motorized, while isBike(42)
         * returns false.
         */
        fun isMotorized(id: Int): Boolean = fromId(id) in motorizedTypes

        fun isWalk(id: Int): Boolean = id == WALK.id

        /** Rentals are car trips, so the car types are the ones that can take them. */
        fun isRentalEligible(id: Int): Boolean = isCar(id)
    }
}
