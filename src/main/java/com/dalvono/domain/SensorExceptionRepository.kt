package com.dalvono.domain

import com.dalvono.model.data.entity.SensorExceptionDomain

//Repository for handling the DB sensor exceptions
interface SensorExceptionRepository {
  /**
   * Takes an array so several exceptions are stored in one call.
   */
  suspend fun addSensorException(vararg exceptions: SensorExceptionDomain)
  suspend fun getSensorExceptions(): List<SensorExceptionDomain>
  /**
   * Null when no exception is stored.
   */
  suspend fun getLastException(): SensorExceptionDomain?
}
