/*
 * Lists two file formats, CSV and PDF, with no extra data.
 */
package com.dalvono.util

enum class FileType {
    CSV,
    PDF
}
