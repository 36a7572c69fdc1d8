package com.dalvono.android.centroid
class GetTrendAppRequest(val start: Long, val end: Long)
class TemperatureTrendData(val dataPoints: List<Any>)
