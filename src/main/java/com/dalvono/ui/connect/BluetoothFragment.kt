package com.dalvono.ui.connect

/**
 * Tag under which the enable-Bluetooth dialog is identified.
 */
private const val TAG_ENABLE_BLE_DIALOG_TAG = "TAG_ENABLE_BLE_DIALOG_TAG"
