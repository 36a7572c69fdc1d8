/*
 * Appends raw bytes to one file per time period in a target directory. The file is named by
 * formatting the current UTC time with a configurable pattern, so with the default day pattern all
 * data from one UTC day goes into one file. Each write checks that logging is enabled, creates the
 * directory if it is missing, and skips the write when usable space is below a megabyte threshold,
 * telling the optional listener. I/O errors are printed and swallowed.
 */
package com.dalvono.communication.utility;

import com.dalvono.common.logging.Log;
import com.dalvono.common.logging.TaggedLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MessagePacketLogger {

    private static final TaggedLog LOG = Log.tag(MessagePacketLogger.class.getSimpleName());
    private static final String DEFAULT_TIMESTAMP_FORMAT = "yyyy_MM_dd";
    private static final int DEFAULT_MIN_SPACE_REQUIRED_MB = 100;

    private String targetDirectoryPath;
    private boolean isLoggingEnabled;
    private String fileTimeStampFormat;
    private int spaceRequiredMB;
    private MessageLoggerListener listener;

    public MessagePacketLogger(String targetDirectoryPath) {
        this(targetDirectoryPath, true);
    }

    public MessagePacketLogger(String targetDirectoryPath, boolean loggingEnabled) {
        this.targetDirectoryPath = targetDirectoryPath;
        isLoggingEnabled = loggingEnabled;
        fileTimeStampFormat = DEFAULT_TIMESTAMP_FORMAT;
        spaceRequiredMB = DEFAULT_MIN_SPACE_REQUIRED_MB;
    }

    public String getTargetDirectoryPath() {
        return targetDirectoryPath;
    }

    public boolean isLoggingEnabled() {
        return isLoggingEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        isLoggingEnabled = loggingEnabled;
    }

    public void setFileTimeStampFormat(String timeStampFormat){
        this.fileTimeStampFormat = timeStampFormat;
    }

    public String getFileTimeStampFormat() {
        return fileTimeStampFormat;
    }

    public int getSpaceRequiredMB() {
        return spaceRequiredMB;
    }

    public void setSpaceRequiredMB(int spaceRequiredMB) {
        this.spaceRequiredMB = spaceRequiredMB;
    }

    public MessageLoggerListener getListener() {
        return listener;
    }

    public void setListener(MessageLoggerListener listener) {
        this.listener = listener;
    }

    public void writeStreamToFile(byte[] data) {

        if(!isLoggingEnabled) {
            return;
        }

        try {
            File dir = new File(targetDirectoryPath);
            if (!dir.exists()){
                dir.mkdirs();
            }

            // Integer division rounds down: 104857599 bytes gives 99, below the default 100, so
            // the write is skipped.
            long freeSpace = dir.getUsableSpace()/(1024 * 1024) ;
            if (freeSpace < spaceRequiredMB){
                if (listener != null) {
                    listener.onNoAvailableSpace(freeSpace, spaceRequiredMB);

                }
                return;
            }


            String fileName = getCurrentTimeStampWithFormat(fileTimeStampFormat);
            // No separator is added, so without a trailing one the file is written next to the
            // directory, with a name that starts with the directory's name.
            String filesUrl = targetDirectoryPath + fileName;
            File file = new File(filesUrl);

            if (!file.exists()) {
                file.createNewFile();
            }

            // Opened in append mode, so repeated calls in the same period add to one file.
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                fos.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private String getCurrentTimeStampWithFormat(String format) {
        Date date = new Date();
        // An invalid pattern throws IllegalArgumentException here, which the IOException catch in
        // writeStreamToFile does not handle.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dateFormat.format(date);
    }

    interface MessageLoggerListener {
        /**
         * Receives the rounded-down free megabytes and the configured threshold.
         */
        void onNoAvailableSpace(long availableSpaceMB, long requiredSpaceMB);
    }
}
