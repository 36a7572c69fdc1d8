package com.dalvono.system.message

/**
 * App-wide notifier bound in AppModule and injected into AppActivity; no caller sends through it.
 */
class SystemMessageNotifier
