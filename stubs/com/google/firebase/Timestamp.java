// Stand-in for Firebase's Timestamp (com.google.firebase), part of the in-memory Firestore stand-in.
package com.google.firebase;

import java.util.Date;

/** A point in time, read as whole seconds since the epoch. */
public final class Timestamp {
    private final long seconds;

    public Timestamp(Date date) {
        // Drops the sub-second part, unlike Firebase's Timestamp, which keeps it as nanoseconds.
        this.seconds = Math.floorDiv(date.getTime(), 1000L);
    }

    public long getSeconds() {
        return seconds;
    }
}
