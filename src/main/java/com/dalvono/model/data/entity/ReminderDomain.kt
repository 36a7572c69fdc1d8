/*
 * Medication reminder record with a default for every field, so it can be built empty; startTime's
 * default is computed anew for each construction that omits it.
 */
package com.dalvono.model.data.entity

import com.dalvono.util.DateTimeUtil
import org.joda.time.LocalDateTime

data class ReminderDomain(
    val id: Long = 0,
    var medicationName: String = "",
    var medicationDosage: String = "",
    var startTime: LocalDateTime = DateTimeUtil.getLocalDateTime(),
    var recurring: Boolean = false,
    var repeat: Int? = null,
    var duration: Int? = null,
    var userId: String? = null
)
