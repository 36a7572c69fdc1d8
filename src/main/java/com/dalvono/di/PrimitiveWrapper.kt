/*
 * Immutable, covariant holder for one value, with data-class equality and hashing based on that
 * value.
 */
package com.dalvono.di

data class PrimitiveWrapper<out T>(val value: T)
