/*
 * Enumerates the four card kinds a carousel can hold, with no attached data.
 */
package com.miroro.sparkdriver.data.model.home

enum class CarouselCardType {
    CARD_TYPE_HEALTHCARE_INSURANCE, // For Healthcare insurance
    CARD_TYPE_HEATMAP_NOTIFICATION,
    CARD_TYPE_ADD_DRIVER_VEHICLE,
    CARD_TYPE_APP_UPDATE
}
