/*
 * Fans each posted Message out to all open subscriptions; send hands the message to a coroutine on
 * the IO dispatcher, so callers never suspend.
 */
package com.dalvono.system.notifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext

class SystemNotifier : CoroutineScope {

    private val coroutineJob = SupervisorJob()

    override val coroutineContext: CoroutineContext = Dispatchers.IO + coroutineJob

    private val kotlinChannel = BroadcastChannel<Message>(Channel.BUFFERED)

    fun openSubscription(): ReceiveChannel<Message> {
        return kotlinChannel.openSubscription()
    }

    fun send(message: Message) {
        // Each call gets its own coroutine, so messages from separate calls may arrive out of
        // order.
        launch {
            kotlinChannel.send(message)
        }
    }

}
