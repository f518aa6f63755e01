/*
 * Lists the incentive states, each tied to a string resource id; UNKNOWN carries -1 instead.
 */
package com.miroro.sparkdriver.data.model.referral

import com.miroro.sparkdriver.data.R

enum class IncentiveStatusType(val statusName: Int) {
    UNKNOWN(-1),
    COMPLETED(R.string.referral_incentive_status_completed),
    EXPIRED(R.string.referral_incentive_status_expired),
    IN_PROGRESS(R.string.referral_incentive_status_expires)
}
