package com.dalvono.dalvono.protocol.centroid.util

import kotlin.ranges.UIntRange

val SESSION_WRAP_INDEX = 0x4F.toUByte()
val PAGE_WRAP_INDEX = 0xFFFF.toUShort()

/**
 * It generates range for [VitalCentroidLogEntity] session index.
 * Sessions on vital centroids can be starting from any index
 * and ending on 0x4F. Example user might be recording first
 * session starting from 0x4E then 0x4F then 0x00.
 *
 * When this function is given arguments startIndex and totalSessionCount its
 * going to create 1 or 2 list of ranges. If totalSessionCount lead to startIndex
 * passing 0x4F (last number before wrapping around to 0x00) it will create 2
 * UIntRange. Otherwise, it will have 1 UIntRange.
 *
 * **If wrapIndex is different or custom it will override 0x4F**
 *
 * Ex.
 * ```
 * startSessionIndex = 0x4E
 * totalSessionCount = 0x03
 *
 * generateValidSessionIndexRange() -> [
 *      0x4E..0x4F,
 *      0x00..0x00
 *  ]
 *
 * startSessionIndex = 0x4E
 * totalSessionCount = 0x10
 * generateValidSessionIndexRange() -> [
 *      0x4E..0x4F,
 *      0x00..0x0D
 *  ]
 *
 * startSessionIndex = 0x45
 * totalSessionCount = 0x10
 * generateValidSessionIndexRange() -> [
 *      0x45..0x4F,
 *      0x00..0x04
 *  ]
 * ```
 *
 * @param startSessionIndex starting point of the log index
 * @param totalSessionCount total number of sessions on vital centroid with session index metadata
 * @param wrapIndex the number of index at which wrapping around starts. type UByte 0x4F
 */
fun generateValidSessionIndexRange(
    startSessionIndex: UByte,
    totalSessionCount: UByte,
    wrapIndex: UByte = SESSION_WRAP_INDEX
): List<UIntRange> {
    val ranges: MutableList<UIntRange> = ArrayList()
    val startIndex = startSessionIndex.toUInt()
    val count = totalSessionCount.toUInt()
    // A count of zero makes this startIndex - 1, so the caller should pass a count of at least
    // one.
    val maxIndex = startIndex + count - 1u
    val wrapIndex = wrapIndex.toUInt()
    // The last index is inclusive, hence the - 1u. Splitting happens only when it passes
    // wrapIndex; landing exactly on wrapIndex keeps a single range.
    if (maxIndex > wrapIndex) {
        ranges.add(UIntRange(startIndex, wrapIndex))
        val tempRangeFirstIndex = 0u
        // UInt arithmetic wraps modulo 2^32, so a temporary underflow of count - wrapIndex still
        // gives the right result. Example: start 0x4E, count 3, wrap 0x4F gives 3 - 79 + 78 - 2 =
        // 0, so the second range is 0x00..0x00.
        val tempRangeLastIndex = count - wrapIndex + startIndex - 2u
        ranges.add(UIntRange(tempRangeFirstIndex, tempRangeLastIndex))
    } else {
        ranges.add(UIntRange(startIndex, startIndex + count - 1u))
    }
    return ranges
}

/**
 * Same splitting rule as generateValidSessionIndexRange, applied to UShort page indexes that wrap
 * after 0xFFFF by default.
 */
fun generateValidPageIndexRange(
    startPageIndex: UShort,
    totalPageCount: UShort,
    wrapIndex: UShort = PAGE_WRAP_INDEX
): List<UIntRange> {
    val ranges: MutableList<UIntRange> = ArrayList()
    val startIndex = startPageIndex.toUInt()
    val count = totalPageCount.toUInt()
    val maxIndex = startIndex + count - 1u
    val wrapIndex = wrapIndex.toUInt()
    if (maxIndex > wrapIndex) {
        ranges.add(UIntRange(startIndex, wrapIndex))
        val tempRangeFirstIndex = 0u
        // Example: start 0xFFFE, count 4, wrap 0xFFFF gives 4 - 65535 + 65534 - 2 = 1, so the
        // ranges are 0xFFFE..0xFFFF and 0x0000..0x0001.
        val tempRangeLastIndex = count - wrapIndex + startIndex - 2u
        ranges.add(UIntRange(tempRangeFirstIndex, tempRangeLastIndex))
    } else {
        ranges.add(UIntRange(startIndex, startIndex + count - 1u))
    }
    return ranges
}

/**
 * Only lists of one or two ranges are accepted. For two ranges, the post-wrap range starting at 0
 * ends below wrapIndex, so the minimum picks its last index, which is the newest index.
 */
fun List<UIntRange>.lastIndexOfGeneratedValidIndex(): UInt {
    return when (this.size) {
        1 -> this[0].last
        2 -> {
            minOf(this[0].last, this[1].last)
        }

        else -> {
            throw IllegalStateException("lastIndexOfGeneratedValidIndex() can only work on size 2 UIntRange list")
        }
    }
}

/**
 * Walks from newest to oldest and returns null once the oldest index is reached. After wrapping,
 * it steps from the low range's first index (0) to the high range's last index (wrapIndex).
 */
fun List<UIntRange>.nextIndexOfGeneratedValidIndexDesc(currentIndex: UInt): UInt? {

    // Fails with IllegalStateException when currentIndex lies in no range, so the else branches
    // below can assume range1 holds it.
    check(!this.none { it.contains(currentIndex) }) { "currentIndex is not in range" }

    return when (this.size) {
        1 -> {
            if (currentIndex == this[0].first) {
                null
            } else {
                currentIndex - 1u
            }
        }
        2 -> {
            var range0 = this[0]
            var range1 = this[1]

            // we always want to work on the range with the smaller first index
            if (range0.first >= range1.first) {
                range0 = this[1]
                range1 = this[0]
            }

            if (range0.contains(currentIndex)) {
                if (currentIndex != range0.first) {
                    currentIndex - 1u
                } else {
                    range1.last
                }
            } else {
                // range1 must have the currentIndex
                // as checked by the check statement earlier
                if (currentIndex != range1.first) {
                    currentIndex - 1u
                } else {
                    null
                }
            }
        }

        else -> {
            throw IllegalStateException("lastIndexOfGeneratedValidIndex() can only work on size 2 UIntRange list")
        }
    }
}

/**
 * Walks from oldest to newest. From the high range's last index it continues at the low range's
 * first index (0), and it returns null at the low range's last index.
 */
fun List<UIntRange>.nextIndexOfGeneratedValidIndexAsc(currentIndex: UInt): UInt? {

    check(!this.none { it.contains(currentIndex) }) { "currentIndex is not in range" }

    return when (this.size) {
        1 -> {
            if (currentIndex == this[0].last) {
                null
            } else {
                currentIndex + 1u
            }
        }
        2 -> {
            var range0 = this[0]
            var range1 = this[1]

            // we always want to work on left range always
            // 1st range first index is always smaller
            // then 2nd range first index
            if (range0.first < range1.first) {
                range0 = this[0]
                range1 = this[1]
            } else {
                range0 = this[1]
                range1 = this[0]
            }

            if (range0.contains(currentIndex)) {
                if (currentIndex != range0.last) {
                    currentIndex + 1u
                } else {
                    null
                }
            } else {
                // range1 must have the currentIndex
                // as checked by the check statement earlier
                if (currentIndex != range1.last) {
                    currentIndex + 1u
                } else {
                    range0.first
                }
            }
        }

        else -> {
            throw IllegalStateException("lastIndexOfGeneratedValidIndex() can only work on size 2 UIntRange list")
        }
    }
}
