package com.miroro.sparkdriver.data.model.training

/**
 * The driver's credentials for a market; no caller reads this answer yet.
 */
class CertificationListResponse
