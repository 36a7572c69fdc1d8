/*
 * Kinds of attachment a FileWrapper can carry; IMAGE is its default.
 */
package com.dalvono.domain

enum class AttachType {
    IMAGE, GIPHY, VIDEO, FILE
}
