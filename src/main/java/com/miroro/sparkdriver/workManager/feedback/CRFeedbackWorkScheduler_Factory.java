/*
 * Builds a CRFeedbackWorkScheduler from a WorkManager and a Gson taken from two providers. Each
 * call to get() asks both providers again and constructs a new scheduler, so whether schedulers
 * share those dependencies depends only on how the providers are scoped.
 */
package com.miroro.sparkdriver.workManager.feedback;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CRFeedbackWorkScheduler_Factory implements Factory {
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<Gson> gsonProvider;

    public CRFeedbackWorkScheduler_Factory(Provider<WorkManager> provider, Provider<Gson> provider2) {
        this.workManagerProvider = provider;
        this.gsonProvider = provider2;
    }

    public static CRFeedbackWorkScheduler_Factory create(Provider<WorkManager> provider, Provider<Gson> provider2) {
        return new CRFeedbackWorkScheduler_Factory(provider, provider2);
    }

    /**
     * Lets callers that already hold a WorkManager and a Gson build a scheduler without providers;
     * get() also goes through here, so construction happens in one place.
     */
    public static CRFeedbackWorkScheduler newInstance(WorkManager workManager, Gson gson) {
        return new CRFeedbackWorkScheduler(workManager, gson);
    }

    @Override
    public CRFeedbackWorkScheduler get() {
        return newInstance(this.workManagerProvider.get(), this.gsonProvider.get());
    }
}
