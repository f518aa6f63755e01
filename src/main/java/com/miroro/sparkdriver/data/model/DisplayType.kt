/*
 * Display kinds; Gson maps JSON "check_box" to CHECKBOX and matches the others by name.
 */
package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    HEADING1,
    HEADING2,
    THUMBS_UP,
    THUMBS_DOWN,
    @SerializedName("check_box") CHECKBOX,
    RADIO_BUTTON,
    TEXT_AREA,
    UNKNOWN
}
