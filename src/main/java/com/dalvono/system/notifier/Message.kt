/*
 * Sealed root of every message type the notifier channel carries.
 */
package com.dalvono.system.notifier

sealed class Message
