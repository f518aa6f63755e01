/*
 * Home screen events passed between fragments as fragment results, such as map button taps.
 */
package com.miroro.sparkdriver.chaining.home

enum class HomeScreenEvents {
    NONE,
    CHANGE_ZONE,
    MY_LOCATION,
    LEGENDS,
    LOCATION_PERMISSION_CHANGED,
    CONNECTION_AVAILABLE,
}
