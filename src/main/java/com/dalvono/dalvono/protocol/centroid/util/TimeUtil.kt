package com.dalvono.dalvono.protocol.centroid.util

/**
 * Milliseconds from the Unix epoch to 2000-01-01 00:00:00 UTC.
 */
const val GMT_JANUARY_FIRST_2000_IN_EPOCH = 946684800000L

/**
 * Device gives epoch time. It is essential to change epoch time to seconds
 * since 2000 1st January 12:00 AM (in GMT or UTC).
 */
fun epochToSecondsSince01012000(epochTime: Long) =
    (epochTime - GMT_JANUARY_FIRST_2000_IN_EPOCH) / 1000

/**
 * Function converts time in epoch (milliseconds) to 4 byte seconds since 1st January 2000 12:00 AM (in
 * GMT or UTC).
 */
fun epochTo4ByteArray(epoch: Long): ByteArray {

    // Only the low 32 bits of the seconds value are written, so larger values are truncated.
    val secSince2000 = epochToSecondsSince01012000(epoch)

    val bytes = ByteArray(4)
    for (i in 3 downTo 0) {
        // big-endian: bytes[3] holds the least significant byte
        bytes[i] = ((secSince2000 shr (8 * (3 - i))) and 0xFF).toByte()
    }
    return bytes
}

/**
 * Multiplying by 1000L widens the Int to Long before multiplying, so it cannot overflow Int. A
 * negative timestamp yields a time before 2000.
 */
fun radiusTTimeStampToEpoch(timeStamp: Int): Long = (GMT_JANUARY_FIRST_2000_IN_EPOCH + (timeStamp * 1000L))

/**
 * The UInt is widened to Long so that values of 2^31 and above stay positive.
 */
fun radiusTTimeStampToEpoch(timeStamp: UInt): Long = (GMT_JANUARY_FIRST_2000_IN_EPOCH + (timeStamp.toLong() * 1000L))
