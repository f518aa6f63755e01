/*
 * Maps the server's upload-window message to a window state; both predicates compare getByValue's
 * result, so null or unknown text answers false.
 */
package com.miroro.sparkdriver.data.model.healthcare

import java.util.Locale

/**
 * The state of the upload window the server's message names.
 */
enum class HealthCareDocUploadWindow {
    UPLOAD_WINDOW_OPEN,
    UPLOAD_WINDOW_CLOSING,
    UNKNOWN;

    companion object {
        /**
         * Uppercases in the English locale, so "upload_window_open" matches UPLOAD_WINDOW_OPEN.
         */
        fun getByValue(value: String?): HealthCareDocUploadWindow =
            values().firstOrNull { it.name == value?.uppercase(Locale.ENGLISH) } ?: UNKNOWN

        fun isUploadWindowOpen(message: String?) = getByValue(message) == UPLOAD_WINDOW_OPEN

        fun isUploadWindowClosing(message: String?) = getByValue(message) == UPLOAD_WINDOW_CLOSING
    }
}
