/*
 * Lists the accepted identity document kinds and matches strings to them without regard to case;
 * null or unmatched input yields null.
 */
package com.miroro.sparkdriver.data.model.alcohol

import java.util.Locale

enum class DocumentType {
    DRIVER_LICENSE, STATE_ID, PASSPORT;

    companion object {
        private val documentTypeValues =
            values().map { newDocumentType -> newDocumentType.name to newDocumentType }.toMap()

        fun getByValue(value: String?): DocumentType? {
            return value?.let {
                // For example, "passport" matches PASSPORT, but "Driver License" upper-cases to
                // "DRIVER LICENSE", which lacks the underscore and so returns null.
                documentTypeValues[it.uppercase(Locale.ENGLISH)]
            }
        }
    }
}
