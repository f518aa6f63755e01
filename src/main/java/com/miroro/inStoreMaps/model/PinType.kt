/*
 * Three pin kinds, each carrying a lowercase hyphenated string form.
 */
package com.miroro.inStoreMaps.model

enum class PinType(val type: String) {
    POINT_OF_INTEREST("point-of-interest"),
    DEPARTMENT("department"),
    AISLE_SECTION("aisle-section")
}
