package com.dalvono.util

import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

// Temporary: the two members of util/Extensions.kt that the data layer calls, copied unchanged
// while Extensions.kt is outside the build (it needs R, Cicerone and ResourceManager). Delete this
// file when Extensions.kt joins the build.

fun Float.toRounded(): Float {
    return BigDecimal("$this").setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
}

fun LocalDateTime.toUTC(): DateTime {
    return this.toDateTime(DateTimeUtil.getCurrentZone()).withZone(DateTimeZone.UTC)
}
