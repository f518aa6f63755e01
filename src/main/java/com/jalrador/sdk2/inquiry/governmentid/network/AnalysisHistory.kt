package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.camera.ImageIdMetadata

/** The text metadata of the latest analysed ID frames, oldest first. */
data class AnalysisHistory(val analyses: List<ImageIdMetadata> = emptyList())
