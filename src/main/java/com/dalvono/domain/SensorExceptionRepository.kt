package com.dalvono.domain

import com.dalvono.model.data.entity.SensorExceptionDomain

//Repository for handling the DB sensor exceptions
interface SensorExceptionRepository {
  /**
   * Takes an array so several exceptions are stored in one call.
   */
  suspend fun addSensorException(exceptions: Array<SensorExceptionDomain>)
  suspend fun getSensorExceptions(): List<SensorExceptionDomain>
  /**
   * Non-null return type, so an implementation cannot return null when no exception is stored.
   */
  suspend fun getLastException(): SensorExceptionDomain
}
