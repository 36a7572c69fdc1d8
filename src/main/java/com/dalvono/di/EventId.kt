/*
 * Runtime-retained qualifier that separates EventId-marked bindings from other bindings of the
 * same type.
 */
package com.dalvono.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventId
