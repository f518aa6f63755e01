/*
 * Enumerates four document kinds, which Gson matches by exact name.
 */
package com.miroro.sparkdriver.data.model

enum class DocumentType {
    TNC,
    NDA,
    PR,
    CONSENT
}
