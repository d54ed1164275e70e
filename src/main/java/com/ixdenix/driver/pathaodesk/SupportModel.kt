/*
 * Mutable input for a support report, filled by the caller before submitReport. Only subject,
 * description, tags and customFields are read when the ticket is built.
 */
package com.ixdenix.driver.pathaodesk

class SupportModel {
    var title: String? = null
    var contactEmail: String? = null
    var description: String? = null
    var category: String? = null
    /**
     * Each entry may itself be a comma-separated list, which the desk implementation splits into
     * separate tags.
     */
    var tags: ArrayList<out String?>? = null
    var customFields: ArrayList<ReportField>? = null
    var reporter: ReporterInfo? = null
    var phoneNumber: String? = null

    var subject: String? = null
    var extraTags: ArrayList<out String?>? = null
    var source: String? = null
}
