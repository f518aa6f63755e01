/*
 * Puts the QuantumMetric SDK behind a feature flag. startIfEnabled starts the SDK with the
 * subscription and uuid string resources when the flag is on, and stops it otherwise. A driver id
 * is sent to the SDK as its user email address.
 */
package com.miroro.sparkdriver.thirdparty

import android.app.Application
import com.quantummetric.instrument.QuantumMetric
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import okhttp3.Interceptor

class QuantumMetricsWrapper(private val featureFlagProvider: FeatureFlagProvider,
                            private val application: Application) {

    fun getOkHttp3Interceptor(): Interceptor? {
        return QuantumMetric.getOkHttp3Interceptor()
    }

    fun setDriverInformation(driverId: String?) {
        QuantumMetric.setUserEmailAddress(driverId)
    }

    /**
     * The flag is read on every call, so calling this again after the flag changes starts or stops
     * the SDK. A null driverId skips setDriverInformation.
     */
    fun startIfEnabled(driverId: String? = null) {
        if (featureFlagProvider.isQuantumMetricEnabled) {
            QuantumMetric.initialize(application.applicationContext.getString(R.string.quantum_metric_subscription),
                    application.applicationContext.getString(R.string.quantum_metric_uuid),
                    application).disableCrashReporting().start()
            driverId?.let {
                setDriverInformation(driverId)
            }
        } else {
            QuantumMetric.stop()
        }
    }
}
