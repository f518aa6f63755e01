package com.miroro.sparkdriver.data.model.training

/**
 * Body of the training status call: the credential, the market, and the start or completion
 * time (epoch) that goes with trainingStatus.
 */
data class TrainingSubmitRequest(
    val credentialId: String,
    val credentialName: String?,
    val market: String,
    val startTime: Long? = null,
    val completedTime: Long? = null,
    val trainingStatus: String
)
