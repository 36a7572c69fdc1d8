/*
 * Forwards BLE scan events to the service's scanHandler. Each match is posted to the handler,
 * while each failure is logged and reported to it straight away.
 */
package com.dalvono.bluetooth.service

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

import timber.log.Timber

class BleScanCallback(private val service: DalvonoTempCommunicationService) :
    ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)
        // A match is handled later as a posted task, which carries the callback type with it.
        service.scanHandler.post {
            service.scanHandler.onMatchFound(result, callbackType)
        }
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        Timber.e("BLE scan failed: $errorCode")
        service.scanHandler.scanFailed(errorCode)
    }
}
