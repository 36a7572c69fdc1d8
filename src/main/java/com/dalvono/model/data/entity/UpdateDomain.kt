/*
 * Declares one LocalDateTime property that every implementing type must expose.
 */
package com.dalvono.model.data.entity

import org.joda.time.LocalDateTime

interface UpdateDomain {
    val dateTime: LocalDateTime
}
