/*
 * Top-level Long constants supplying FeatureConfig defaults; JvmName keeps the Java class
 * FeatureFlagKt rather than the default FeatureFlagKtKt.
 */
@file:JvmName("FeatureFlagKt")

package com.miroro.sparkdriver.common.featureflag

const val LOCATION_TRACKING_DEFAULT_INTERVAL_IN_SECONDS = 30L

const val DEFAULT_SUPPORT_CHAT_CONFIG_START_TIME_HOUR = 5L
const val DEFAULT_SUPPORT_CHAT_CONFIG_START_TIME_MINUTES = 0L
const val DEFAULT_SUPPORT_CHAT_CONFIG_END_TIME_HOUR = 23L
const val DEFAULT_SUPPORT_CHAT_CONFIG_END_TIME_MINUTES = 59L

const val DEFAULT_PICK_DELAY_THRESHOLD = 0L
/**
 * The only negative default among these constants.
 */
const val DEFAULT_COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES = -1L
const val DEFAULT_PICKUP_DROP_ABUSE_THRESHOLD = 5L
