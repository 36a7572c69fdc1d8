/*
 * Describes a file attachment by path, kind and metadata; the defaults give an image of zero size,
 * and remoteUrl and localFile are mutable flags that start false.
 */
package com.dalvono.domain

data class FileWrapper(val pathToFile: String,
                       val type: AttachType = AttachType.IMAGE,
                       val mimeType: String = "",
                       val extension: String = "",
                       val size: Long = 0L,
                       var remoteUrl: Boolean = false,
                       var localFile: Boolean = false)
