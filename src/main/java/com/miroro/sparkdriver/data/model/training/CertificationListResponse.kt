package com.miroro.sparkdriver.data.model.training

/**
 * The driver's credentials for a market.
 */
class CertificationListResponse(val credentials: List<Credential>? = null)
