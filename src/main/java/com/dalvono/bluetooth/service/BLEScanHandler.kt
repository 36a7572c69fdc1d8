/*
 * Broadcasts scan events locally on the BLE service's looper. Receivers register for the action
 * strings and read the extras that the methods below attach.
 */
package com.dalvono.bluetooth.service

import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Both actions are built from ACTION_BLE_SCAN_TIMEOUT by swapping its "TIMEOUT" part, so the three
 * actions share one prefix and a receiver must match these derived strings exactly.
 */
private val ACTION_BLE_SCAN_RESULT = ACTION_BLE_SCAN_TIMEOUT.replace("TIMEOUT", "RESULT")
private val ACTION_BLE_SCAN_FAILED = ACTION_BLE_SCAN_TIMEOUT.replace("TIMEOUT", "FAILED")

/**
 * Runs on the service's handler thread and hands scan events to the screens as local broadcasts.
 */
class BLEScanHandler(looper: Looper, private val localBroadcastManager: LocalBroadcastManager) : Handler(looper) {

    /** Drops results still queued from an earlier scan. */
    fun reset() {
        // Passing null removes every pending message and posted runnable on this handler, not only
        // scan results.
        removeCallbacksAndMessages(null)
    }

    fun timedOut() {
        localBroadcastManager.sendBroadcast(Intent(ACTION_BLE_SCAN_TIMEOUT))
    }

    // "match_lost" is true only for CALLBACK_TYPE_MATCH_LOST; first-match and all-matches
    // callbacks both send false.
    fun onMatchFound(result: ScanResult, callbackType: Int) {
        localBroadcastManager.sendBroadcast(Intent(ACTION_BLE_SCAN_RESULT)
            .putExtra("scan_result", result)
            .putExtra("match_lost", callbackType == ScanSettings.CALLBACK_TYPE_MATCH_LOST))
    }

    fun scanFailed(errorCode: Int) {
        localBroadcastManager.sendBroadcast(Intent(ACTION_BLE_SCAN_FAILED).putExtra("error", errorCode))
    }
}
