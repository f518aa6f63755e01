/*
 * Lists the supported cancellation reasons, each tied to a fixed reason code string and the title
 * and description strings shown for it.
 */
package com.miroro.sparkdriver.features.help.uiModel

import com.miroro.sparkdriver.R

enum class CancellationReasonCode(
    val code: String,
    val titleRes: Int,
    val descriptionRes: Int
) {

    /**
     * Titles are shared: this entry and TRIP_OR_EARNINGS_CHANGED use the missed-earnings title,
     * while PERSONAL_EMERGENCY and OTHER use the generic confirmation title.
     */
    CURBSIDE_PARKING_UNAVAILABLE("LMD1405", R.string.title_want_to_miss_out_earnings, R.string.desc_parking_unavailable),
    DELAY_AT_PICKUP("LMD1406", R.string.title_delay_at_pickup, R.string.desc_delay_at_pickup_go_local),
    PERSONAL_EMERGENCY("LMD1407", R.string.title_are_you_sure, R.string.desc_personal_emergency),
    TRIP_OR_EARNINGS_CHANGED("LMD1408", R.string.title_want_to_miss_out_earnings, R.string.desc_trip_changed),
    OTHER("LMD1488", R.string.title_are_you_sure, R.string.desc_other)
}
