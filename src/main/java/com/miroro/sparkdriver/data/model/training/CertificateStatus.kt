package com.miroro.sparkdriver.data.model.training

/**
 * The states of a driver's training certificate; read from JSON through CertificateStatusAdapter
 * (unknown gives NOT_SET).
 */
enum class CertificateStatus {
    NOT_SET,
    INCOMPLETE,
    IN_PROGRESS,
    COMPLETED,
    EXPIRED,
    FAILED,
    FAILED_READ_ERROR,
    ERROR_READING_FILE,
    MANUAL_ENTRY_MANDATORY,
    PENDING,
    NEARING_EXPIRY,
    NOT_SUPPORTED,
    UPLOAD_FAILED,
    UNABLE_TO_READ,
    REJECTED
}
