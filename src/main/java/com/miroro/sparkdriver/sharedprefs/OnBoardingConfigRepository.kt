/*
 * Persists two onboarding values in SharedPreferences. One is a shown flag that reads false until
 * set; the other is an OnboardingConfig kept as Gson JSON, which reads back as null when absent.
 * Card checks go to FeatureFlagProvider, not to storage. deleteOnboardingConfig runs the inherited
 * clear() only when it is subscribed.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.featureflag.OnboardingConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Repository containing access to Shared Preferences to store onBoardingConfig
 */
class OnBoardingConfigRepository constructor(
    sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val featureFlagProvider:FeatureFlagProvider
) : SharedPreferencesRepository(sharedPreferences) {
    private val onboardingConfigRepository = "onBoardingConfig"
    /**
     * The flag is stored under exactly this string. Changing its spelling makes previously saved
     * flags read as false.
     */
    private val isOnBoardingShown = "isOnBaordingShown"


    fun isOnBoardingShown():Boolean{
        return mSharedPreferences.getBoolean(isOnBoardingShown, false)
    }
    fun setOnBoardingShown(isShown:Boolean){
        val preferencesEditor = mSharedPreferences.edit()
        preferencesEditor.putBoolean(isOnBoardingShown, isShown)
        preferencesEditor.apply()
    }

    fun getOnboardingConfig(): OnboardingConfig? {
        val onboardingConfig = mSharedPreferences.getString(onboardingConfigRepository, null)
        return if (onboardingConfig != null) gson.fromJson(
            onboardingConfig,
            OnboardingConfig::class.java
        ) else null
    }

    /**
     * A null argument writes nothing, so any previously stored config stays in place.
     */
    fun setOnboardingConfig(onboardingConfig: OnboardingConfig?) {
        if (onboardingConfig != null) {
            val editor = mSharedPreferences.edit()
            editor.putString(onboardingConfigRepository, gson.toJson(onboardingConfig))
            editor.apply()
        }
    }

    fun deleteOnboardingConfig(): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            clear()
            emitter.onComplete()
        }
    }

    fun isCardFeatureEnabled(cardName: String?):Boolean{
         // A null cardName throws NullPointerException here, before the provider is asked.
         return featureFlagProvider.isOnBoardingFeatureEnabled(cardName!!)
    }
}
