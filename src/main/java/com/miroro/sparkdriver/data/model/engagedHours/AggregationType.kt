package com.miroro.sparkdriver.data.model.engagedHours

enum class AggregationType {
    BIWEEKLY, QUARTERLY;

    companion object {
        /**
         * Creating objects/instances of AggregationType from string with safe values
         * @param value the string passed when creating an AggregationType
         * @return AggregationType
         */
        fun getByValue(value: String?): AggregationType {
            values().forEach {
                if (it.name == value) {
                    return it
                }
            }

            // Null or unmatched names fall back to BIWEEKLY instead of throwing; matching is
            // case-sensitive.
            return BIWEEKLY
        }
    }
}
