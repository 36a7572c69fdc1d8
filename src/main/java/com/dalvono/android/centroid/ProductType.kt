package com.dalvono.android.centroid

enum class ProductType {
    FIRECROWN_CENTROID_RADIUST,
    OTHER
}

enum class ProductVariant {
    RADIUST,
    OTHER
}
