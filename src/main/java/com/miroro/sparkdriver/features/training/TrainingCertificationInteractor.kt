package com.miroro.sparkdriver.features.training

/**
 * These constants are file-private, so other files cannot reference them.
 */
private const val TAG = "TrainingCertificationInteractor"
private const val ENTITY_TYPE = "training-cert"
private const val ENTITY_TYPE_MULTIPART_KEY = "entity-type"
private const val FILE_MULTIPART_KEY = "data"
