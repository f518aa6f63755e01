package com.miroro.sparkdriver.data.model.training.exceptions

/**
 * A certificate came back in a status the app can't act on.
 */
class InvalidCertificateStatusException(message: String) : Exception(message)
