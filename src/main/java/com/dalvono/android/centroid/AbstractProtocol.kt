package com.dalvono.android.centroid

import android.content.Context

import com.dalvono.communication.base.model.data.ProtocolPacket

/**
 * A device protocol on top of a BLE link: the link feeds it received bytes and sets [transport],
 * which writes outgoing frames to the sensor.
 */
abstract class AbstractProtocol(protected val context: Context) {

    /**
     * Null until the link sets it, and again after deinitialize; meanwhile commands are dropped
     * without error.
     */
    var transport: ((ByteArray) -> Unit)? = null

    abstract fun onDescriptorWrite()

    abstract fun onNewData(bytes: ByteArray)

    abstract fun initialize(): Boolean

    abstract fun onAppRequestReceived(appRequest: AppRequest)

    open fun deinitialize() {
        transport = null
    }

    protected fun dispatchCommand(packet: ProtocolPacket) {
        // Sends the packet's bytes unchanged.
        transport?.invoke(packet.data)
    }
}
