/*
 * Carries a reminder's id, medication name and dosage as a notifier message.
 */
package com.dalvono.system.notifier

data class MedicationReminderMessage(val reminderId:Long, val medicationName:String, val medicationDosage:String) : Message()
