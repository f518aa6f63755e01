/*
 * Maps earning detail type names from the data to title and description string resources, with
 * NONE as the fallback for anything it does not recognise. Constants without an override,
 * including the two payment types, use the empty string resource for both properties. Lookup
 * compares the exact constant name.
 */
package com.miroro.sparkdriver.features.earning.ui

import com.miroro.sparkdriver.R

enum class EarningDetailType {

    HEALTHCARE_SUBSIDY_PAYMENT,
    EARNINGS_ADJUSTMENT_PAYMENT,

    TRIP_EARNINGS {
        override val description: Int
            get() = R.string.trip_earning_desc

        override val title: Int
            get() = R.string.trip_earnings

    },

    CONFIRMED_TIPS {
        override val description: Int
            get() = R.string.confirmed_tips_desc

        override val title: Int
            get() = R.string.confirmed_tips
    },

    TIP_COVERAGE {
        override val description: Int
            get() = R.string.tip_reimbursement_description

        override val title: Int
            get() = R.string.tip_reimbursement_title
    },
    TAX {
        override val description: Int
            get() = R.string.tax_description

        override val title: Int
            get() = R.string.tax_title
    },

    INCIDENTAL {
        override val description: Int
            get() = R.string.incidentals_description

        override val title: Int
            get() = R.string.incidentals_title
    },

    NONE;

    open val description: Int
        get() = R.string.empty

    open val title: Int
        get() = R.string.empty

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "TAX" gives TAX, but "tax" or null
         * gives NONE.
         */
        fun getByValue(value: String?): EarningDetailType =
            value?.let { values().firstOrNull { it.name == value } } ?: NONE

        /**
         * The literal "NONE" also counts as invalid here, just like any value that does not match.
         */
        fun isValid(value: String?): Boolean = getByValue(value) != NONE
        fun isEarningsAdjustmentPayment(value: String?): Boolean = getByValue(value) == EARNINGS_ADJUSTMENT_PAYMENT
        fun isHealthCareSubsidyPayment(value: String?): Boolean = getByValue(value) == HEALTHCARE_SUBSIDY_PAYMENT
    }
}
