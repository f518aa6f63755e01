/*
 * Creates CredentialsTermsPresenter for Dagger. newInstance builds it from the URL utility alone,
 * then get injects schedulers and logger through LifecyclePresenter_MembersInjector before
 * returning it.
 */
package com.miroro.sparkdriver.features.training;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.URLUtilWrapper;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsTermsPresenter_Factory implements Factory<CredentialsTermsPresenter> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<URLUtilWrapper> urlUtilProvider;

    @Override
    public CredentialsTermsPresenter get() {
        // Only the URL utility reaches the constructor. Schedulers and logger are field-injected
        // on the next two lines, so they are not available during construction.
        CredentialsTermsPresenter result = newInstance(this.urlUtilProvider.get());
        LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
        return result;
    }

    public CredentialsTermsPresenter_Factory(Provider<URLUtilWrapper> urlUtilProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.urlUtilProvider = urlUtilProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Forwards the three providers unchanged to the constructor; none of them is resolved until
     * get is called.
     */
    public static CredentialsTermsPresenter_Factory create(Provider<URLUtilWrapper> urlUtilProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new CredentialsTermsPresenter_Factory(urlUtilProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Skips member injection: schedulers and logger are not set by this method.
     */
    public static CredentialsTermsPresenter newInstance(URLUtilWrapper urlUtil) {
        return new CredentialsTermsPresenter(urlUtil);
    }
}
