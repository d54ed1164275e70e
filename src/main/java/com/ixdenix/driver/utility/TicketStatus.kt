/*
 * An empty interface whose companion object lets code declare extensions on
 * TicketStatus.Companion.
 */
package com.ixdenix.driver.utility

interface TicketStatus {
    companion object
}
