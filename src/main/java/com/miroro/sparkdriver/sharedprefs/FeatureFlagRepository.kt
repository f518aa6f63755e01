/*
 * Reads and writes feature flag booleans and numeric feature config values under each feature's
 * key. Until a value is stored, it returns the feature's own default.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.miroro.sparkdriver.common.featureflag.FeatureConfig
import com.miroro.sparkdriver.common.featureflag.FeatureFlag

/**
 * Used to persist feature flag information
 */
class FeatureFlagRepository(private val sharedPreferences: SharedPreferences) : SharedPreferencesRepository(sharedPreferences) {

    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        return sharedPreferences.getBoolean(feature.key, feature.defaultValue)
    }

    /**
     * This overload has no feature default, so any key that was never stored reads as false.
     */
    fun isFeatureEnabled(feature: String): Boolean {
        return sharedPreferences.getBoolean(feature, false)
    }

    fun getFeatureConfigValue(feature: FeatureConfig): Long {
        return sharedPreferences.getLong(feature.key, feature.defaultValue)
    }

    /**
     * Once a value is written with apply(), it overrides feature.defaultValue on later reads.
     */
    fun setFeatureConfigValue(feature: FeatureConfig, value:Long) {
        sharedPreferences.edit().putLong(feature.key, value).apply();
    }

    fun setFeatureEnabled(feature: FeatureFlag, enabled: Boolean) {
        sharedPreferences.edit().putBoolean(feature.key, enabled).apply();
    }
}
