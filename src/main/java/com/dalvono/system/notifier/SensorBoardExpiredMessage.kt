package com.dalvono.system.notifier

/**
 * Messages are sent through the [SystemNotifier] broadcast channel to its subscribers
 */
object SensorBoardExpiredMessage : Message()
