package com.dalvono.model.data.entity

import com.dalvono.util.DateTimeUtil
import org.joda.time.LocalDateTime

/**
 * When no value is passed, updated defaults to DateTimeUtil.getLocalDateTime() at construction.
 */
data class MedicationDomain(
    var id: Long = 0,
    var name: String,
    var dosage: String,
    var updated: LocalDateTime = DateTimeUtil.getLocalDateTime(),
)
