/*
 * Drives a Centroid-protocol temperature device over a byte stream. Incoming bytes go to
 * CentroidProtocol, and its parsed packets come back through onMessageReceived, which decodes them
 * with CentroidTranslator according to their first command byte. Outgoing commands are built by
 * the translator and sent with dispatchCommand. A connect handshake is chained through
 * acknowledgements: ownership, then debug mode, then version, then trend time stamp. Trend
 * downloads are handed to a TrendRequestHandler on its own looper thread, which calls back into
 * the request methods here, receives the matching responses and NAKs, and reports finished trends
 * for forwarding to callback.
 */
package com.dalvono.android.centroid

import android.content.Context
import android.os.HandlerThread
import android.util.Log

import com.dalvono.common.model.request.BaseUIRequest
import com.dalvono.communication.base.model.data.ProtocolPacket
import com.dalvono.communication.base.protocol.IProtocol
import com.dalvono.dalvono.protocol.centroid.CentroidProtocol
import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants.ResponseID
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType
import com.dalvono.dalvono.protocol.centroid.model.request.VersionRequest
import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendInfoResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageDataResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageTimeBasedDataResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendSessionInfoResponse
import com.dalvono.dalvono.protocol.centroid.model.response.VersionResponse
import com.dalvono.dalvono.protocol.centroid.translator.CentroidTranslator

import java.util.UUID

private const val TAG = "RadiusT_Parser"

class RadiusTempParser(
    context: Context,
    private val isReconnect: Boolean = false,
    private val callback: CentroidProtocolCallback,
    private val stateListener: CentroidProtocolStateListener
) : AbstractProtocol(context), IProtocol.ProtocolListener, TrendRequestHandler.CentroidCommunicationInterface {

    private val centroidProtocol = CentroidProtocol()

    private val centroidTranslator = CentroidTranslator()

    /**
     * Firmware version as base-16 text; it keeps its initial value until onVersionResponse
     * replaces it.
     */
    private var fwVersion: String = "0000"

    /**
     * Created and started lazily, on first access through trendRequestHandler, so its looper
     * exists only once trend work or teardown touches it.
     */
    private val trendRequestHandlerThread: HandlerThread by lazy { HandlerThread("RadiusT_Parser").apply { start() } }
    /**
     * Receives this parser as its communication interface, so the handler's steps call the request
     * methods below and report results through onRequestFinished.
     */
    private val trendRequestHandler: TrendRequestHandler by lazy {
        TrendRequestHandler(
            trendRequestHandlerThread.looper,
            this
        )
    }

    private val radiusTDebugLogWriter = RadiusTDebugLogWriter(context)

    /**
     * Starts the handshake only when isReconnect is true; on a first connect nothing is sent until
     * the app asks for ownership through onAppRequestReceived.
     */
    override fun onDescriptorWrite() {
        Log.d(TAG, "onDescriptorWrite")
        if (shouldSetOwnershipAutomaticallyOnConnect()) {
            setOwnershipStatus(OwnershipMode.OWNED_BY_HOST)
        }
    }

    private fun shouldSetOwnershipAutomaticallyOnConnect(): Boolean {
        return isReconnect
    }

    /**
     * The ACK to this packet triggers configureDebugMode and callback.onOwnershipSet in
     * onMessageReceived, so sending it begins the handshake chain.
     */
    private fun setOwnershipStatus(ownershipMode: OwnershipMode) {
        val packet = centroidTranslator.buildSetOwnershipStatusPacket(ownershipMode)
        dispatchCommand(packet)
    }


    private fun getTrendInfo() {
    }

    /**
     * Each call starts a new handler request with a fresh random UUID; the ID is not stored here.
     */
    private fun getTrend(appRequest: GetTrendAppRequest) {
        trendRequestHandler.newRequest(appRequest.start, appRequest.end, UUID.randomUUID())
    }

    private fun onTrendInfoResponse(trendInfoResponse: TrendInfoResponse) {
        trendRequestHandler.onTrendInfoResponse(trendInfoResponse)
    }

    /**
     * Used both by the handshake after the version reply and by SET_TREND_TIME_STAMP app requests;
     * the device's ACK ends in callback.onTrendTimeStampSet.
     */
    private fun setTrendTimeStamp(appRequest: SetTrendTimeStampAppRequest) {
        val packet = centroidTranslator.buildSetTrendTimeStampPacket(appRequest.timeStamp)
        dispatchCommand(packet)
    }

    private fun onTrendTimeStampSet() {
        callback.onTrendTimeStampSet()
    }

    private fun onTrend(trendData: TemperatureTrendData) {
        callback.onTrendResponse(trendData)
    }

    private fun getVersion() {
        val packet = centroidTranslator.buildRequestVersionPacket()
        dispatchCommand(packet)
    }

    private fun configureDebugMode() {
        val packet = centroidTranslator.buildConfigureDebugModePacket()
        dispatchCommand(packet)
    }

    /**
     * Bytes are only handed to CentroidProtocol; complete packets surface later in
     * onMessageReceived, which is reached only after initialize has registered this parser as
     * listener.
     */
    override fun onNewData(bytes: ByteArray) {
        centroidProtocol.parseData(bytes)
    }

    /**
     * Must run before data arrives so parsed packets are delivered here; it always reports
     * success.
     */
    override fun initialize(): Boolean {
        centroidProtocol.apply {
            setProtocolListener(this@RadiusTempParser)
        }
        return true
    }

    /**
     * Routes each packet by its first command byte, so command must hold at least one byte, since
     * indexing an empty array throws. Unrecognised IDs are dropped.
     */
    override fun onMessageReceived(protocolPacket: ProtocolPacket) {
        when (protocolPacket.command[0]) {
            // ACK
            ResponseID.ACK -> {
                val ack = centroidTranslator.translateAckMessage(protocolPacket)
                Log.d(TAG, "ACK received : ${ack.originalCentroidRequestType}")

                // ACKs drive the handshake: the ownership ACK sends debug-mode configuration, the
                // debug-mode ACK requests the version, and the version reply sends the trend time
                // stamp, whose ACK is the last step.
                when (ack.originalCentroidRequestType) {
                    CentroidRequestType.SET_OWNERSHIP_STATUS -> {
                        configureDebugMode()
                        callback.onOwnershipSet()
                    }
                    CentroidRequestType.CONFIGURE_DEBUG_MODE -> {
                        getVersion()
                    }

                    CentroidRequestType.SET_TREND_TIME_STAMP -> {
                        onTrendTimeStampSet()
                    }

                    else -> { }
                }
            }

            // NAK
            ResponseID.NAK -> {
                val nak = centroidTranslator.translateNakMessage(protocolPacket)
                Log.d(TAG, "NAK received : ${nak.originalCentroidRequestType}")

                // Only NAKs to the three trend request types reach the trend handler; NAKs for any
                // other command are just logged.
                when (nak.originalCentroidRequestType) {
                    CentroidRequestType.REQUEST_TREND_INFO,
                    CentroidRequestType.REQUEST_TREND_SESSION_INFO,
                    CentroidRequestType.REQUEST_TREND_PAGE -> {
                        onTrendRequestFailed()
                    }

                    else -> { }
                }
            }

            // version
            ResponseID.VERSION -> {
                val version = centroidTranslator.translateVersionResponse(protocolPacket)
                onVersionResponse(version)
            }

            // temperature measurement
            ResponseID.TEMPERATURE -> {
                val temperatureMeasurementMessage = centroidTranslator.translateTemperatureMeasurementMessage(protocolPacket)
                onTempMessage(temperatureMeasurementMessage)
            }

            // trend info
            ResponseID.TREND_INFO -> {
                val trendInfoResponse = centroidTranslator.translateTrendInfoResponse(protocolPacket)
                onTrendInfoResponse(trendInfoResponse)
            }

            // trend session info
            ResponseID.TREND_SESSION_INFO -> {
                val trendSessionInfoResponse =
                    centroidTranslator.translateTrendSessionInfoResponse(protocolPacket)
                onTrendSessionInfoResponse(trendSessionInfoResponse)
            }

            // trend page
            ResponseID.TREND_PAGE_DATA -> {
                val trendPageDataResponse = centroidTranslator.translateTrendPageDataResponse(protocolPacket)
                onTrendPageDataResponse(trendPageDataResponse)
            }

            // time based trend page
            ResponseID.TREND_PAGE_TIME_BASED_DATA -> {
                val trendPageDataResponse =
                    centroidTranslator.translateTrendPageTimeBasedDataResponse(protocolPacket)
                onTrendPageTimeBasedDataResponse(trendPageDataResponse)
            }
            else -> {}
        }
    }

    private fun onTrendRequestFailed() {
        trendRequestHandler.onTrendNakReceived()
    }

    private fun onTrendSessionInfoResponse(trendSessionInfoResponse: TrendSessionInfoResponse)  {
        trendRequestHandler.onTrendSessionInfoResponse(trendSessionInfoResponse)
    }

    private fun onTrendPageTimeBasedDataResponse(trendPageTimeBasedDataResponse: TrendPageTimeBasedDataResponse) {
        trendRequestHandler.onTimeBaseTrendPageResponse(trendPageTimeBasedDataResponse)
        Log.d(TAG, trendPageTimeBasedDataResponse.trendPage.trendDataPayload.measurements.joinToString())
    }

    private fun onTrendPageDataResponse(trendPageDataResponse: TrendPageDataResponse) {
        Log.d(TAG, trendPageDataResponse.trendPage.trendDataPayload.measurements.joinToString())
        trendRequestHandler.onTrendPageDataResponse(trendPageDataResponse)
    }


    /**
     * Stamps each measurement with the phone's wall-clock time at the moment of reception before
     * passing it to the callback.
     */
    private fun onTempMessage(temperatureMeasurementResponse: TemperatureMeasurementResponse) {
        if (temperatureMeasurementResponse.isDebugMode) {
            val t1Temperature = temperatureMeasurementResponse.t1Temperature
            val t2Temperature = temperatureMeasurementResponse.t2Temperature
            val t3Temperature = temperatureMeasurementResponse.t3Temperature
            val t4Temperature = temperatureMeasurementResponse.t4Temperature
        }

        callback.onParameterDataResponse(
            TemperatureMeasurement(
                System.currentTimeMillis(),
                temperatureMeasurementResponse
            )
        )
    }

    /**
     * Converts the version to an unsigned value and formats it in base 16 with no padding, so 4660
     * becomes "1234" and 255 becomes "ff". Sending the trend time stamp before the callback
     * continues the handshake.
     */
    private fun onVersionResponse(versionResponse: VersionResponse) {
        fwVersion = versionResponse.version
            .toUInt()
            .toString(16)
        Log.d(TAG, "RadiusT version = ${versionResponse.version}")
        Log.d(TAG, "RadiusT protocol version = ${versionResponse.protocolVersion}")
        versionResponse.availParams.forEach { Log.d(TAG, "RadiusT available params = ${it.name}") }
        setTrendTimeStamp(SetTrendTimeStampAppRequest(System.currentTimeMillis()))
        callback.onVersionResponse(versionResponse)
    }

    /**
     * Each branch casts the request to the class its type implies; a mismatch throws
     * ClassCastException before any packet is built. Other request types are ignored.
     */
    override fun onAppRequestReceived(appRequest: AppRequest) {
        when (appRequest.appRequestType) {
            AppRequestType.SET_RADIUST_OWNERSHIP -> setOwnershipStatus((appRequest as SetOwnershipAppRequest).ownershipMode)
            AppRequestType.GET_RADIUST_VERSION -> {
                // The cast result is unused; it only checks the request's class.
                appRequest as VersionRequest
                getVersion()
            }
            AppRequestType.GET_TREND -> getTrend(appRequest as GetTrendAppRequest)
            AppRequestType.SET_TREND_TIME_STAMP -> setTrendTimeStamp(appRequest as SetTrendTimeStampAppRequest)
            else -> {}
        }
    }

    /**
     * The reply arrives as a TREND_INFO packet and goes back to the handler through
     * onTrendInfoResponse; a NAK goes to onTrendNakReceived.
     */
    override fun requestTrendInfo() {
        val packet = centroidTranslator.buildRequestTrendInfoPacket()
        dispatchCommand(packet)
    }

    override fun requestTimeBasedTrendPage(startTime: Long, endTime: Long) {
        val packet = centroidTranslator.buildRequestTrendTimeBasedPagePacket(startTime)
        dispatchCommand(packet)
    }

    /**
     * The reply arrives as TREND_SESSION_INFO and is forwarded to the handler by
     * onTrendSessionInfoResponse.
     */
    override fun requestTrendSessionInfo(startSessionIndex: Byte) {
        val packet = centroidTranslator.buildRequestTrendSessionInfoPacket(startSessionIndex)
        dispatchCommand(packet)
    }

    /**
     * The reply arrives as TREND_PAGE_DATA and is logged, then forwarded to the handler by
     * onTrendPageDataResponse.
     */
    override fun requestTrendPageData(sessionIndex: Byte, pageIndex: Short, numOfPage: Byte) {
        val packet = centroidTranslator.buildRequestTrendPagePacket(sessionIndex, pageIndex, numOfPage)
        dispatchCommand(packet)
    }

    /**
     * The request ID is not checked; every finished trend is passed on to
     * callback.onTrendResponse.
     */
    override fun onRequestFinished(trendData: TemperatureTrendData, requestID: UUID) {
        onTrend(trendData)
    }

    override fun onRequestFailed(requestID: UUID) {
    }

    override fun onRequestReceived(request: BaseUIRequest) {
    }

    /**
     * Runs the parent teardown first, then stops the trend thread's looper, after which queued
     * trend messages are no longer processed.
     */
    override fun deinitialize() {
        super.deinitialize()
        trendRequestHandlerThread.quit()
    }
}

private val validTempRawRange = 34.0..43.0
