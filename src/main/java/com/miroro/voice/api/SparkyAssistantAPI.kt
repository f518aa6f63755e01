package com.miroro.voice.api

import androidx.fragment.app.Fragment
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSparkyAssistantConfigurationInfo
import com.miroro.voice.view.sparky.SparkyAssistantFragment

/**
 * API interface for Sparky Assistant functionality.
 *
 * This API provides methods for creating Sparky Assistant fragments, which are used to interact with the Sparky Assistant interface
 */
interface SparkyAssistantAPI {
    /**
     * Creates & returns SparkyAssistant fragment.
     * @param configuration an instance of `SparkyAssistantConfiguration`
     * @return the SparkyAssistant `Fragment`.
     */
    fun createSparkyAssistantFragment(configuration: SparkyAssistantConfiguration): Fragment {
        // This changes the caller's configuration. A missing converseConfiguration is filled from
        // Converse.getConfig() first, so the analytics event and the fragment see the same value.
        with(configuration) {
            if (converseConfiguration == null) {
                converseConfiguration = Converse.config
            }
            // The launch-begin event is sent on every call, before the fragment is created.
            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.SPARKY_CHAT_WINDOW_LAUNCH_BEGIN,
                AnalyticsSparkyAssistantConfigurationInfo(configuration)
            )
        }
        return SparkyAssistantFragment.newInstance(configuration)
    }
}
