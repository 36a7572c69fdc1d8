/*
 * Appends rows to dated CSV log files, running each file operation as a coroutine on the IO
 * dispatcher. Every write may first delete files older than fourteen days, but only when more than
 * a day has passed since the last prune. It then resolves the target file from key, optional
 * sensor id and date, and creates it with a UTF-8 byte order mark and a header row the first time.
 * rootDir, preferences and the last-prune time are recomputed by ensureRootDirectoryExistsBlocking
 * before any file lookup or prune touches them. Uncaught failures are logged and their message is
 * passed to a listener.
 */
package com.dalvono.logging

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import com.github.doyaaaaaken.kotlincsv.dsl.context.WriteQuoteMode
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.dalvono.R
import com.dalvono.util.DateTimeUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GenericCSVWriter(
    private val applicationContext: Context,
    private val rootDirName: String = "logs"
) : CoroutineScope {

    /**
     * Rebuilt on each access from the one job, the IO dispatcher and the handler, so every launch
     * here is a child of the same SupervisorJob and a throwing write does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO + exceptionHandler

    private lateinit var rootDir: File
    private lateinit var preferences: SharedPreferences
    /**
     * Set only inside ensureFileExistsBlocking, so getCurrentFile has a value only after some
     * write has resolved a file.
     */
    private lateinit var currentFile: File

    /**
     * Gets the localized message of a failure in any coroutine launched without its own handler;
     * the batch write overwrites it with its own listener.
     */
    internal var writeFileListener: ((error: String) -> Unit)? = null

    private val job = SupervisorJob()

    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            Timber.e(throwable)
            writeFileListener?.invoke(throwable.localizedMessage)
        }
    }

    /**
     * Starts at construction time and is replaced by the stored value during setup; with nothing
     * stored the default is "now", so the first prune waits a full day.
     */
    internal var lastLogRotateTime = DateTimeUtil.currentTimeMillis
    internal val writer = csvWriter {
        charset = "UTF-8"
        quote {
            // CANONICAL quotes a field only when its content requires it, instead of quoting every
            // field.
            mode = WriteQuoteMode.CANONICAL
        }
    }

    init {
        initialize()
    }

    /**
     * Runs asynchronously, so callers cannot rely on it having finished; writes do not depend on
     * it, because file lookup and pruning recompute the same state first.
     */
    fun initialize() {
        launch {
            // An empty or whitespace-only name falls back to DEFAULT_LOG_FOLDER_NAME.
            val rawDirName = if (rootDirName.isBlank()) {
                DEFAULT_LOG_FOLDER_NAME
            } else {
                rootDirName
            }

            // Prefer external storage, fall back to the app's files directory
            val baseDir = try {
                val externalDir = File(Environment.getExternalStorageDirectory(), applicationContext.getString(R.string.app_name))
                if (!externalDir.exists()) {
                    externalDir.mkdir()
                }
                externalDir
            } catch (t: Throwable) {
                Timber.w(" Could n't get access to external directory. Logging to application file directory")
                // Defaulting to app specific
                applicationContext.filesDir
            }

            rootDir = File(baseDir, rawDirName)
            preferences =
                applicationContext.getSharedPreferences(LOG_PREFERENCE_NAME, Context.MODE_PRIVATE)

            lastLogRotateTime = getLastLogRotateTimeStamp(preferences)

            ensureRootDirectoryExistsBlocking()
        }
    }

    fun write(fileKey: String, row: List<String>, includeTimeStamp: Boolean = true, timeStampHeader: String = "time", headerProvider: ((String) -> List<String>)? = null) {
        launch {
            Timber.v("Writing to $fileKey")
            val now = DateTimeUtil.currentTimeMillis
            val timeSinceLastRotate = now - lastLogRotateTime
            // Example: last prune 30 hours ago gives 30h > 24h, so files last modified before now
            // minus 14 days are deleted.
            if (timeSinceLastRotate > DAY_IN_MS) {
                rotateLogs(now - FORTNIGHT_IN_MS)
            }

            // Keeps the header width equal to the row width: provider output ["x","y"] becomes
            // ["time","x","y"] when timestamps are on.
            val convertedHeaderProvider = headerProvider?.let {
                { fileName: String ->
                    val headers = it(fileName).toMutableList()
                    if (includeTimeStamp) {
                        headers.add(0, timeStampHeader)
                    }
                    headers
                }
            }

            val file = ensureFileExistsBlocking(fileKey, headerProvider = convertedHeaderProvider)

            // Opened in append mode, so earlier rows and the header are kept.
            writer.open(file, true) {
                if (includeTimeStamp) {
                    val finalRow = row.toMutableList()
                    // Locale.US keeps the digits ASCII on any device locale; the clock is read
                    // again here, so the value can be slightly later than now.
                    finalRow.add(0, String.format(Locale.US, "%d", DateTimeUtil.currentTimeMillis))
                    writeRow(finalRow)
                } else {
                    writeRow(row)
                }
            }
        }
    }

    fun write(
        fileKey: String,
        rows: Collection<List<String>>,
        includeTimeStamp: Boolean = true,
        timeStampHeader: String = "time",
        sensorId: String? = null,
        headerProvider: ((String) -> List<String>)? = null,
        onCompletionListener: ((error: String) -> Unit)? = null
    ) {

        // Stays stored after this call, so later failures in launches without their own handler
        // also report to this listener.
        writeFileListener = onCompletionListener

        // This handler joins the launched coroutine's context and takes the place of the scope's
        // exceptionHandler for this write.
        launch(CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            onCompletionListener?.invoke(throwable.localizedMessage)
        }) {
            Timber.v("Writing to $fileKey")
            val now = DateTimeUtil.currentTimeMillis
            val timeSinceLastRotate = now - lastLogRotateTime
            if (timeSinceLastRotate > DAY_IN_MS) {
                rotateLogs(now - FORTNIGHT_IN_MS)
            }
            val convertedHeaderProvider = headerProvider?.let {
                { fileName: String ->
                    val headers = it(fileName).toMutableList()
                    if (includeTimeStamp) {
                        headers.add(0, timeStampHeader)
                    }
                    headers
                }
            }

            val file = ensureFileExistsBlocking(
                fileKey = fileKey,
                sensorName = sensorId,
                headerProvider = convertedHeaderProvider
            )

            writer.open(file, true) {
                rows.forEach {
                    val values = it.toMutableList()

                    if (includeTimeStamp) {
                        // Each row reads the clock separately, so rows in one batch can carry
                        // different timestamps.
                        values.add(0, String.format(Locale.US, "%d", DateTimeUtil.currentTimeMillis))
                    }

                    writeRow(values)
                }

                // An empty message signals that all rows were written.
                onCompletionListener?.invoke("")
            }
        }
    }

    fun getCurrentFile(): File = currentFile

    private fun ensureFileExistsBlocking(
            fileKey: String,
            timestamp: Long = DateTimeUtil.currentTimeMillis,
            sensorName: String? = null,
            headerProvider: ((String) -> List<String>)? = null
    ): File {
        ensureRootDirectoryExistsBlocking()

        val baseFileName = sensorName?.let {
            "${fileKey}_$it"
        } ?: fileKey

        // Example: key "gps" with sensor "s1" gives "gps_s1_" plus the day in yyyy-MM-dd plus
        // ".csv", one file per day; "radius_t_report" adds time down to seconds, giving a new file
        // for each second.
        val dateFormat = if (fileKey == "radius_t_report") {
            "yyyy-MM-dd-HH-mm-ss"
        } else {
            "yyyy-MM-dd"
        }
        val fileName = baseFileName + "_" + toDateString(timestamp, dateFormat) + ".csv"

        val file = File(rootDir, fileName)
        // UTF-8 byte order mark
        val bom = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte())

        // The lock object comes from a map shared by all instances and keyed by file name, so the
        // existence check, creation and header write happen once even when coroutines race on the
        // same file.
        headerLockMap.getOrPut(fileName) { Any() }.apply {
            // Make sure to only write the header once
            synchronized(this) {
                if (!file.exists()) {
                    file.createNewFile()
                    // The three BOM bytes go in before the header; the header provider receives
                    // fileKey, not the full file name.
                    file.appendBytes(bom)

                    headerProvider?.invoke(fileKey)?.let {
                        writer.open(file, true) {
                            writeRow(it)
                        }
                    }
                }
                // Updated whether or not the file was new.
                currentFile = file
            }
        }

        return file
    }

    /**
     * Reloads lastLogRotateTime from preferences on every call, so the stored value replaces the
     * in-memory one; rotateLogs writes it back so both agree.
     */
    private fun ensureRootDirectoryExistsBlocking() {
        val rawDirName = if (rootDirName.isBlank()) {
            DEFAULT_LOG_FOLDER_NAME
        } else {
            rootDirName
        }

        // Prefer the app's external files directory, fall back to the app's files directory
        val baseDir = try {
            val externalDir =
                File(applicationContext.getExternalFilesDir(""), applicationContext.getString(R.string.app_name))
            if (!externalDir.exists()) {
                externalDir.mkdir()
            }
            externalDir
        } catch (t: Throwable) {
            Timber.w(" Could n't get access to external directory. Logging to application file directory")
            // Defaulting to app specific
                applicationContext.filesDir
        }
        rootDir = File(baseDir, rawDirName)
        preferences =
                applicationContext.getSharedPreferences(LOG_PREFERENCE_NAME, Context.MODE_PRIVATE)

        lastLogRotateTime = getLastLogRotateTimeStamp(preferences)

        if (!rootDir.exists()) {
            Timber.v("Creating root directory: ${rootDir.path}")
            rootDir.mkdir()
        }
    }

    // Deletes every log file last modified before the given timestamp
    internal suspend fun rotateLogs(timestamp: Long) = withContext(coroutineContext) {
        ensureRootDirectoryExistsBlocking()

        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // deleted; only direct entries are compared by last-modified time.
        rootDir.listFiles()?.forEach {
            if (it.lastModified() < timestamp) {
                it.delete()
            }
        }

        // The stamp is taken after deletion and saved, so the next prune is at least a day away.
        lastLogRotateTime = DateTimeUtil.currentTimeMillis
        setLastLogRotateTimeStamp(preferences, lastLogRotateTime)
    }

    private fun getLastLogRotateTimeStamp(prefs: SharedPreferences): Long {
        // With no stored value this returns the current time, which counts as a fresh prune.
        return prefs.getLong(LAST_LOG_ROTATE_TIME_KEY, DateTimeUtil.currentTimeMillis)
    }

    private fun setLastLogRotateTimeStamp(prefs: SharedPreferences, timestamp: Long) {
        // apply commits asynchronously, so the value reaches disk after this returns.
        prefs.edit().putLong(LAST_LOG_ROTATE_TIME_KEY, timestamp).apply()
    }

    private fun toDateString(timestamp: Long, format: String): String {
        // A fresh formatter per call, so no SimpleDateFormat state is shared between coroutines.
        return SimpleDateFormat(format, Locale.US).format(Date(timestamp))
    }

    companion object {
        private const val LOG_PREFERENCE_NAME = "CSV_LOG_PREFERENCE"
        private const val LAST_LOG_ROTATE_TIME_KEY = "LAST_LOG_ROTATE_TIME_KEY"

        private val headerLockMap = ConcurrentHashMap<String, Any>()
        private const val DEFAULT_LOG_FOLDER_NAME = "logs"

        internal val DAY_IN_MS = TimeUnit.DAYS.toMillis(1)
        /**
         * 14 × 86,400,000 = 1,209,600,000 ms.
         */
        internal val FORTNIGHT_IN_MS = 14 * DAY_IN_MS
    }
}
