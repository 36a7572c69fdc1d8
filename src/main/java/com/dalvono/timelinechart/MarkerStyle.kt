/*
 * Offers light and dark as the two marker styles.
 */
package com.dalvono.timelinechart

enum class MarkerStyle {
    LIGHT,
    DARK;
}
