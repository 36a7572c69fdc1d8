/*
 * Runtime-retained qualifier that separates SensorId-marked bindings from other bindings of the
 * same type.
 */
package com.dalvono.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SensorId
