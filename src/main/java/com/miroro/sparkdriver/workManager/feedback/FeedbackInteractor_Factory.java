/*
 * Supplies FeedbackInteractor instances, each built from an ApiService and a FeedbackAnalytics
 * taken from their providers at the moment get() runs. The static newInstance does the same
 * construction for callers that already hold both dependencies, and create only stores the two
 * providers without resolving them, so nothing is fetched until get().
 */
package com.miroro.sparkdriver.workManager.feedback;

import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackInteractor_Factory implements Factory {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<FeedbackAnalytics> analyticsProvider;

    public FeedbackInteractor_Factory(Provider<ApiService> provider, Provider<FeedbackAnalytics> provider2) {
        this.apiServiceProvider = provider;
        this.analyticsProvider = provider2;
    }

    public static FeedbackInteractor_Factory create(Provider<ApiService> provider, Provider<FeedbackAnalytics> provider2) {
        return new FeedbackInteractor_Factory(provider, provider2);
    }

    public static FeedbackInteractor newInstance(ApiService apiService, FeedbackAnalytics feedbackAnalytics) {
        return new FeedbackInteractor(apiService, feedbackAnalytics);
    }

    @Override
    public FeedbackInteractor get() {
        return newInstance(this.apiServiceProvider.get(), this.analyticsProvider.get());
    }
}
