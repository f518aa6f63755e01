/*
 * Enumerates numeric settings, each pairing a dotted key with a Long default from FeatureFlagKt,
 * and implements Feature through those two properties.
 */
package com.miroro.sparkdriver.common.featureflag

enum class FeatureConfig(
    override val key: String,
    override val defaultValue: Long,
) : Feature {
    /**
     * Both location entries share the 30-second default, so changing that constant moves on-trip
     * and off-trip together.
     */
    ON_TRIP_LOCATION_FREQ_IN_SEC(
        "locationConfig.onTripLocationFreqInSeconds",
        LOCATION_TRACKING_DEFAULT_INTERVAL_IN_SECONDS
    ),
    OFF_TRIP_LOCATION_FREQ_IN_SEC(
        "locationConfig.offTripLocationFreqInSeconds",
        LOCATION_TRACKING_DEFAULT_INTERVAL_IN_SECONDS
    ),
    /**
     * The four support-chat entries default to a window from 5:00 to 23:59.
     */
    SUPPORT_CHAT_CONFIG_START_TIME_HOUR(
        "supportChatConfig.startTimeHour",
        DEFAULT_SUPPORT_CHAT_CONFIG_START_TIME_HOUR
    ),
    SUPPORT_CHAT_CONFIG_START_TIME_MINUTES(
        "supportChatConfig.startTimeMinutes",
        DEFAULT_SUPPORT_CHAT_CONFIG_START_TIME_MINUTES
    ),
    SUPPORT_CHAT_CONFIG_END_TIME_HOUR(
        "supportChatConfig.endTimeHour",
        DEFAULT_SUPPORT_CHAT_CONFIG_END_TIME_HOUR
    ),
    SUPPORT_CHAT_CONFIG_END_TIME_MINUTES(
        "supportChatConfig.endTimeMinutes",
        DEFAULT_SUPPORT_CHAT_CONFIG_END_TIME_MINUTES
    ),
    PICK_DELAY_THRESHOLD(
        "configs.pickDelayThreshold",
        DEFAULT_PICK_DELAY_THRESHOLD
    ),
    /**
     * Defaults to -1, the only negative default here.
     */
    COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES(
        "coldChainConfig.alertBeforeExpiryTimeInMinutes",
        DEFAULT_COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES
    ),
    /**
     * Default 5; FeatureFlag.IS_PICKUP_DROP_ABUSE_ENABLED is a separate Boolean entry with default
     * false.
     */
    PICKUP_DROP_ABUSE_THRESHOLD(
        "configs.pickupDropAbuseThreshold",
        DEFAULT_PICKUP_DROP_ABUSE_THRESHOLD
    )

}
