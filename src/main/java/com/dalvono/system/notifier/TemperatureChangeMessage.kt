/*
 * Carries a temperature condition, type, value and user name as a message.
 */
package com.dalvono.system.notifier

data class TemperatureChangeMessage(val temperatureCondition:String, val temperatureType:String, val temperatureValue:Float, val userName:String) : Message()
