package com.miroro.sparkdriver.di.wrapper

import com.miroro.sparkdriver.analytics.EncoderAnalytics
import com.miroro.spark.encodeutil.Encoder
import javax.inject.Inject

/**
 * The request encoder and its analytics, handed together to the REST header interceptors.
 */
class EncoderBag @Inject constructor(
    val encoder: Encoder,
    val analytics: EncoderAnalytics
)
