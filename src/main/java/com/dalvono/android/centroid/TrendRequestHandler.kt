/*
 * Fetches temperature trend data for a time window from a device by walking its sessions and
 * pages, then returns a filtered, time-sorted measurement list. newRequest converts the epoch
 * bounds with epochToSecondsSince01012000 and posts message 101. handleMessage runs on the looper,
 * asks for trend info and marks the request in progress; messages that arrive meanwhile are
 * re-posted a second later. The on...Response callbacks step sessions and pages downward with
 * nextIndexOfGeneratedValidIndexDesc, adding each page to a shared list until the window's start
 * is covered or no indices remain. onRequestFinished builds the result from that list, reports
 * through the interface and resets every cursor and flag.
 */
package com.dalvono.android.centroid

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendInfoResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageDataResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageTimeBasedDataResponse
import com.dalvono.dalvono.protocol.centroid.model.response.TrendSessionInfoResponse
import com.dalvono.dalvono.protocol.centroid.util.epochToSecondsSince01012000
import com.dalvono.dalvono.protocol.centroid.util.generateValidPageIndexRange
import com.dalvono.dalvono.protocol.centroid.util.generateValidSessionIndexRange
import com.dalvono.dalvono.protocol.centroid.util.lastIndexOfGeneratedValidIndex
import com.dalvono.dalvono.protocol.centroid.util.nextIndexOfGeneratedValidIndexDesc
import com.dalvono.dalvono.protocol.centroid.util.radiusTTimeStampToEpoch

import java.util.UUID

/**
 * Bound to the given looper, so every handleMessage call runs one at a time on that thread. The
 * on...Response methods are called directly by whoever owns the interface, not posted through this
 * handler.
 */
class TrendRequestHandler(looper: Looper,
                          private val centroidCommunicationInterface: CentroidCommunicationInterface)
    : Handler(looper) {

    private val TAG = "TrendRequestHandler"

    /**
     * startTime and endTime are stored already converted by newRequest, not as epoch values. uuid
     * is echoed back to onRequestFinished or onRequestFailed so the caller can match the result.
     */
    data class TrendRequest(
        val startTime: Long,
        val endTime: Long,
        val uuid: UUID
    )

    private val currentTrendSessionInfoResponseList: MutableList<TrendSessionInfoResponse> = mutableListOf()
    /**
     * Pages gathered for the current request in arrival order; onRequestFinished derives the
     * result's start, end and measurements from them.
     */
    private val currentTrendPageDataList: MutableList<TrendPageDataResponse> = mutableListOf()
    /**
     * Filled from the trend info response and then walked downward one session at a time.
     */
    private val validSessionIndexRange: MutableList<UIntRange> = mutableListOf()
    /**
     * Rebuilt on every session info response, so it only describes the session currently being
     * read.
     */
    private val validPageIndexRange : MutableList<UIntRange> = mutableListOf()
    private var currentTrendRequest: TrendRequest? = null
    private var currentTrendInfoResponse: TrendInfoResponse? = null
    private var currentTrendSessionInfoResponse: TrendSessionInfoResponse? = null
    /**
     * The cursor is kept as Byte and Short to match the interface's parameter types, and is
     * widened to UInt only for range lookups.
     */
    private var sessionIndex: Byte = 0
    private var pageIndex: Short = 0
    private var currentRequestUUID: UUID? = null

     /**
      * Gate checked in handleMessage; set by onRequestStarted and cleared only by
      * onCurrentRequestHandled.
      */
     private var requestInProgress : Boolean = false
  /**
   * A NAK ends the walk with whatever pages are already collected, so it yields a partial result
   * or, with no pages, a failure report.
   */
  fun onTrendNakReceived()
  {
      onRequestFinished()
  }
   /**
    * Safe to call from any thread because the work is only posted; the handler picks it up later
    * on its looper.
    */
   fun newRequest( startTime : Long , endTime : Long , uuid : UUID)
    {
        val startRadiusTUSTime       = epochToSecondsSince01012000(startTime)
        val endRadiusTUSTime         = epochToSecondsSince01012000(endTime)

        sendMessage(obtainMessage(101, TrendRequest(startRadiusTUSTime,endRadiusTUSTime,uuid)))
    }
    /**
     * Must run before any response arrives, since the callbacks read currentTrendRequest for the
     * window bounds.
     */
    @Synchronized
    private   fun onRequestStarted(trendRequest: TrendRequest) {
        currentTrendRequest = trendRequest
        requestInProgress = true
        currentRequestUUID = trendRequest.uuid

    }
    /**
     * Returns the handler to idle so handleMessage stops re-posting queued requests.
     */
    @Synchronized
    private    fun onCurrentRequestHandled() {
        sessionIndex = 0
        pageIndex = 0
        currentTrendRequest = null
        currentTrendInfoResponse = null
        currentTrendSessionInfoResponseList.clear()
        currentTrendPageDataList.clear()
        currentRequestUUID = null
        requestInProgress = false
        validSessionIndexRange.clear()
    }

    /**
     * The stored bounds are converted back to epoch with radiusTTimeStampToEpoch before they go to
     * the interface.
     */
    private fun requestTimeBasedTrendPage(request: TrendRequest) {
        this.centroidCommunicationInterface.requestTimeBasedTrendPage(
            radiusTTimeStampToEpoch(request.startTime.toUInt()),
            radiusTTimeStampToEpoch(request.endTime.toUInt())

        )
    }

   /**
    * The device's chosen session and page become the cursor, and that page is requested, so
    * collection continues through onTrendPageDataResponse.
    */
   fun  onTimeBaseTrendPageResponse(trendPageTimeBasedDataResponse: TrendPageTimeBasedDataResponse)
    {

        this.sessionIndex = trendPageTimeBasedDataResponse.trendPage.trendDataPayload.wSessionId.toByte()
        this.pageIndex = trendPageTimeBasedDataResponse.trendPage.trendDataPayload.wPageID.toShort()
     requestTrendPageData(this.sessionIndex,this.pageIndex,1)
    }

    private fun requestTrendInfo() {
        this.centroidCommunicationInterface.requestTrendInfo()
    }

    /**
     * The walk starts at the index lastIndexOfGeneratedValidIndex picks from the ranges built from
     * startSessionIndex and totalSessionCount.
     */
    fun onTrendInfoResponse(trendInfoResponse: TrendInfoResponse) {
        this.currentTrendInfoResponse = trendInfoResponse
        validSessionIndexRange.clear()
        validSessionIndexRange.addAll(
            generateValidSessionIndexRange(trendInfoResponse.startSessionIndex.toUByte(),trendInfoResponse.totalSessionCount.toUByte()) )
        sessionIndex = validSessionIndexRange.lastIndexOfGeneratedValidIndex().toByte()
        this.startSessionLookup(sessionIndex)
    }

    private fun startSessionLookup(sessionIndex: Byte) {
        this.requestTrendSessionInfo(sessionIndex)
    }

    private fun requestTrendSessionInfo(sessionIndex: Byte) {
        this.centroidCommunicationInterface.requestTrendSessionInfo(sessionIndex)
    }
    /**
     * Decides whether the reported session overlaps the window. If the window's start is later
     * than the session's end, or its end is earlier than endTimeStamp minus sessionDuration, the
     * next lower session is tried, and the request ends when none is left. Example: a session with
     * end 5000 and duration 1000 spans 4000 to 5000. A request from 3000 to 4500 overlaps it, so
     * its pages are read from the last valid page downward.
     */
    @Synchronized
   fun onTrendSessionInfoResponse(trendSessionInfoResponse: TrendSessionInfoResponse) {
        Log.d(TAG, "Trend Session Info received")
        this.currentTrendSessionInfoResponse = trendSessionInfoResponse

        this.validPageIndexRange.clear()
        this.validPageIndexRange.addAll(
            generateValidPageIndexRange( trendSessionInfoResponse.startPageIndex.toUShort(),trendSessionInfoResponse.totalPageCount.toUShort())
        )

        // The fallbacks apply when no request is recorded. Long.MAX_VALUE.toUInt() is 4294967295
        // and Long.MIN_VALUE.toUInt() is 0, so the first comparison below then usually succeeds.
        val endTime   = (this.currentTrendRequest?.endTime    ?: Long.MIN_VALUE)
        val startTime = (this.currentTrendRequest?.startTime  ?: Long.MAX_VALUE)
        val sessionStartPage = this.currentTrendSessionInfoResponse?.startPageIndex ?: 0u
        val sessionStopPage  = this.currentTrendSessionInfoResponse?.totalPageCount ?: 0u
        // Each new session restarts the page cursor at its last valid page.
        this.pageIndex = validPageIndexRange.lastIndexOfGeneratedValidIndex().toShort()

        if (startTime.toUInt() > trendSessionInfoResponse.endTimeStamp.toUInt())
        {
          var sessionIndex = this.validSessionIndexRange.nextIndexOfGeneratedValidIndexDesc(this.sessionIndex.toUInt())
            if (sessionIndex != null)
            {
                this.sessionIndex = sessionIndex.toByte()
                requestTrendSessionInfo(this.sessionIndex)
            }
            else
                onRequestFinished()

        }
        else if (endTime.toUInt() < (trendSessionInfoResponse.endTimeStamp.toUInt() - trendSessionInfoResponse.sessionDuration.toUInt()))
        {

            var sessionIndex = this.validSessionIndexRange.nextIndexOfGeneratedValidIndexDesc(this.sessionIndex.toUInt())
            if (sessionIndex != null)
            {
                this.sessionIndex = sessionIndex.toByte()
                requestTrendSessionInfo(this.sessionIndex)
            }
            else
                onRequestFinished()

        }
        else
            requestTrendPageData(this.sessionIndex, this.pageIndex, 1)

    }

    /**
     * Every request in this walk passes 1 as numOfPage, so each response carries a single page.
     */
    private fun requestTrendPageData(sessionIndex: Byte, pageIndex: Short, numOfPage: Byte) {
        this.centroidCommunicationInterface.requestTrendPageData(sessionIndex, pageIndex, numOfPage)
    }

    /**
     * A non-zero pageStatus ends the request at once with the pages gathered so far. Otherwise the
     * page is kept, and the oldest timestamp among all kept pages is compared with the window's
     * start. While the start is still earlier, the walk moves to the next lower page, then to the
     * next lower session when pages run out. Once the start is covered, the request finishes.
     */
    fun onTrendPageDataResponse(trendPageDataResponse: TrendPageDataResponse) {
        Log.d(TAG, "Trend Page received")
        if (trendPageDataResponse.trendPage.pageStatus != 0u.toUByte()) {
            Log.w(TAG, "Trend Page received : Invalid page")
            onRequestFinished()
            return
        }
        val startTime = this.currentTrendRequest?.startTime ?: Long.MAX_VALUE
        val endTime   = this.currentTrendRequest?.endTime   ?: Long.MIN_VALUE

         this.currentTrendPageDataList.add(trendPageDataResponse)

        val oldestPageMeasurement = currentTrendPageDataList
                                            .minByOrNull { it.trendPage.trendDataPayload.timeStamp }
            if (oldestPageMeasurement != null)
            {
                // Both sides are device-scale seconds: startTime came from newRequest's conversion
                // and the page timestamp is widened to Long.
                if (startTime < oldestPageMeasurement.trendPage.trendDataPayload.timeStamp.toLong())
                {

                    val pageIndex : UInt? =     this.validPageIndexRange.nextIndexOfGeneratedValidIndexDesc(this.pageIndex.toUInt())
                    if (pageIndex!= null)

                    {
                        this.pageIndex = pageIndex.toShort()
                        requestTrendPageData(this.sessionIndex, this.pageIndex, 1)
                    }
                    else
                    {
                        var sessionIndex = this.validSessionIndexRange.nextIndexOfGeneratedValidIndexDesc(this.sessionIndex.toUInt())
                        if (sessionIndex!= null)
                        {
                            this.sessionIndex = sessionIndex.toByte()
                            requestTrendSessionInfo(this.sessionIndex)
                        }
                        else
                            onRequestFinished()
                    }
                }
                else //overlap
                    onRequestFinished()
            }
            else
            {
               val pageIndex : UInt? =     this.validPageIndexRange.nextIndexOfGeneratedValidIndexDesc(this.pageIndex.toUInt())

                if (pageIndex != null) {
                    this.pageIndex = pageIndex.toShort()
                    requestTrendPageData(this.sessionIndex, this.pageIndex, 1)
                }
               else
                {
                    var sessionIndex = this.validSessionIndexRange.nextIndexOfGeneratedValidIndexDesc(this.sessionIndex.toUInt())
                    if (sessionIndex != null) {
                        this.sessionIndex = sessionIndex.toByte()
                        requestTrendSessionInfo(this.sessionIndex)
                    } else
                        onRequestFinished()
                }
            }




    }


    /**
     * The window reported back runs from the oldest page's start to the newest page's start plus
     * its block duration. Example: a newest page at 10000 with wBlockDuration 600 gives an end of
     * 10600, converted to epoch. Measurements are then kept only if start <= t <= end. With no
     * pages collected, failure is reported instead.
     */
    private fun onRequestFinished() {

        val oldestPageMeasurement    = currentTrendPageDataList.minByOrNull { it.trendPage.trendDataPayload.timeStamp }
        val oldestPageMeasurementUTS = oldestPageMeasurement?.trendPage?.trendDataPayload?.timeStamp

        val newestPageMeasurement    = currentTrendPageDataList.maxByOrNull { it.trendPage.trendDataPayload.timeStamp }
        val newestPageMeasurementUTS = newestPageMeasurement?.trendPage?.trendDataPayload?.timeStamp

        val newestPageMeasurementBlockDurationUTS = currentTrendPageDataList
                                                        .maxByOrNull { it.trendPage.trendDataPayload.timeStamp }  //block duration of the newest page
                                                        ?.trendPage?.trendDataPayload?.wBlockDuration

        if (oldestPageMeasurementUTS  != null &&
            newestPageMeasurementUTS  != null &&
            newestPageMeasurementBlockDurationUTS  != null)
        {
            val fullData : MutableList<TemperatureMeasurement> = mutableListOf()

            for (trendPage in currentTrendPageDataList)
            {
                fullData.addAll(generateTemperatureMeasurementListFromTrendPage(trendPage))
            }

           // UInt addition, so the sum wraps modulo 2^32 if it exceeds UInt range.
           val endTimeStamp: UInt = newestPageMeasurementUTS + newestPageMeasurementBlockDurationUTS
            val currentTrendHandlerRequest = currentTrendRequest
            if (currentTrendHandlerRequest != null) {
                val fullDataFiltered = fullData.filter {
                    // Each measurement's epoch time is converted back so it can be compared with
                    // the request's stored bounds.
                    val timeStamp: Long = epochToSecondsSince01012000(it.timeStamp)
                    if (currentTrendHandlerRequest.startTime > timeStamp ||
                        currentTrendHandlerRequest.endTime < timeStamp
                    ) {
                        return@filter false
                    }

                    return@filter true
                }

                val temperatureTrendData = TemperatureTrendData(
                    radiusTTimeStampToEpoch(oldestPageMeasurementUTS),
                    radiusTTimeStampToEpoch(endTimeStamp),
                    fullDataFiltered.sortedBy { it.timeStamp }
                )

                this.centroidCommunicationInterface.onRequestFinished(temperatureTrendData, currentTrendHandlerRequest.uuid)

                onCurrentRequestHandled()
            } else {
                Log.e(TAG, "currentTrendHandlerRequest == null !!!")
                return
            }
        }
        else // invalid measurement
        {
            val currentTrendHandlerRequest = currentTrendRequest
            if (currentTrendHandlerRequest != null) {
                this.centroidCommunicationInterface.onRequestFailed(currentTrendHandlerRequest.uuid)
                onCurrentRequestHandled()
            }
            else {

                Log.e(TAG, "currentTrendHandlerRequest == null !!!")
                return
            }
        }
    }

    /**
     * Spreads a page's measurements evenly across its block. With wBlockDuration 600 and 10
     * measurements the interval is 60, so measurement i is stamped blockStart + 60*(i+1): the
     * first at +60 and the last at +600, the block's end. Confidence is scaled by a tenth, so 37
     * becomes 3.7.
     */
    private fun generateTemperatureMeasurementListFromTrendPage(trendPageDataResponse: TrendPageDataResponse): List<TemperatureMeasurement> {
        val measurementCount: Int = trendPageDataResponse.trendPage.trendDataPayload.measurements.size
        val blockStartTimeStamp: UInt = trendPageDataResponse.trendPage.trendDataPayload.timeStamp
        val blockDuration: UShort = trendPageDataResponse.trendPage.trendDataPayload.wBlockDuration
        val measurementInterval: UInt = blockDuration.toUInt() / measurementCount.toUInt()
        val temperatureMeasurementList: MutableList<TemperatureMeasurement> = mutableListOf()
        // mapIndexed supplies the index for the timestamp; the results are collected by the add
        // call inside the lambda.
        trendPageDataResponse.trendPage.trendDataPayload.measurements.mapIndexed{ measurementIndex, measurement ->
            val temperatureMeasurementResponse =
                    TemperatureMeasurementResponse(
                            0,
                            measurement.bodyTemp,
                            measurement.confidence.toFloat() / 10.0f,
                            measurement.exception)
               // The four raw sensor readings are set after construction because the constructor
               // used here takes only body temperature, confidence and exception.
               temperatureMeasurementResponse.t1Temperature = measurement.t1
               temperatureMeasurementResponse.t2Temperature = measurement.t2
               temperatureMeasurementResponse.t3Temperature = measurement.t3
               temperatureMeasurementResponse.t4Temperature = measurement.t4
                            temperatureMeasurementList.add(
                            TemperatureMeasurement(
                                    radiusTTimeStampToEpoch(
                                            (blockStartTimeStamp + measurementInterval * (measurementIndex + 1).toUInt()).toInt()),
                                    temperatureMeasurementResponse))
        }
        return temperatureMeasurementList
    }

    /**
     * While a request is in progress, a copy is re-posted 1000 ms later rather than dropped. The
     * copy is needed because the looper recycles the original message once this method returns. A
     * queued request therefore waits until onCurrentRequestHandled clears the flag.
     */
    @Synchronized
    override fun handleMessage(msg: Message) {
        if (requestInProgress) {
            val msgCopy = Message.obtain(msg)
            this.sendMessageDelayed(msgCopy, 1000)
            return
        }
        when (msg.what) {
            101 -> {
                val trendRequest = msg.obj as TrendRequest
                // The trend info request goes out before the request is recorded; both steps
                // complete within this synchronized call.
                requestTrendInfo()
                onRequestStarted(trendRequest)
            }
            102 -> {
                val trendRequest = msg.obj as TrendRequest
                // The time-based path records the current request before asking for the page, so
                // finishing it reports the result and clears the flag.
                onRequestStarted(trendRequest)
                requestTimeBasedTrendPage(trendRequest)
            }

            else -> super.handleMessage(msg)
        }


    }

    /**
     * Outgoing device requests plus the two result callbacks. Answers to the request calls are
     * expected back through this class's on...Response and onTrendNakReceived methods.
     */
    interface CentroidCommunicationInterface {
        fun requestTrendInfo()
        fun requestTrendSessionInfo(startSessionIndex: Byte)
        fun requestTrendPageData(sessionIndex: Byte, pageIndex: Short, numOfPage: Byte)
        fun requestTimeBasedTrendPage(startTime: Long, endTime: Long)
        fun onRequestFinished(trendData: TemperatureTrendData, requestID: UUID)
        fun onRequestFailed(requestID: UUID)
    }
}
