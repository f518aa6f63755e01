/*
 * Maps the server's document status text to a state; each predicate compares getByValue's result
 * with one constant, so null or unrecognised text makes every predicate false.
 */
package com.miroro.sparkdriver.data.model.healthcare

import java.util.Locale

/**
 * Where the driver's healthcare document stands, as the server names it.
 */
enum class HealthCareUploadStatus {
    UPLOAD_PENDING,
    VALIDATION_PENDING,
    VALIDATED,
    REJECTED,
    UPLOAD_DISABLED,
    UNKNOWN;

    companion object {
        /**
         * Uppercases in the English locale before matching names, so "rejected" gives REJECTED and
         * null gives UNKNOWN.
         */
        fun getByValue(value: String?): HealthCareUploadStatus =
            values().firstOrNull { it.name == value?.uppercase(Locale.ENGLISH) } ?: UNKNOWN

        fun isUploadPending(status: String?) = getByValue(status) == UPLOAD_PENDING

        fun isValidationPending(status: String?) = getByValue(status) == VALIDATION_PENDING

        fun isValidated(status: String?) = getByValue(status) == VALIDATED

        fun isRejected(status: String?) = getByValue(status) == REJECTED

        fun isUploadDisabled(status: String?) = getByValue(status) == UPLOAD_DISABLED
    }
}
