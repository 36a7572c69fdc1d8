package com.dalvono.logging

/**
 * The call form AppLogWriter uses: one row under a base file name. Its rows carry their own time
 * columns, so no time stamp is added.
 */
fun GenericCSVWriter.write(
    baseFilename: String,
    data: List<String>,
    appendToCurrentFile: Boolean,
    headersProvider: ((String) -> List<String>)? = null
) = write(baseFilename, data, includeTimeStamp = false, headerProvider = headersProvider)

/**
 * Many rows, into a file named with the identifier (the sensor); the listener gets "" or an error.
 */
fun GenericCSVWriter.write(
    baseFilename: String,
    data: Collection<List<String>>,
    appendToCurrentFile: Boolean,
    identifier: String? = null,
    onCompletionListener: ((String) -> Unit)? = null
) = write(baseFilename, data, includeTimeStamp = false, sensorId = identifier, onCompletionListener = onCompletionListener)
