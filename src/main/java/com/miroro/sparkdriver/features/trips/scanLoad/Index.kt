/*
 * Ordinals double as issue-list row positions, so constant order matters.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

enum class Index {
    MISSING_PACKAGE, OTHER_PACKAGE_ISSUE, NONE
}
