/*
 * Builds CredentialsSignaturePresenter instances for Dagger from six providers. Four of them feed
 * the constructor through newInstance. The other two, schedulers and logger, are set afterwards
 * through LifecyclePresenter_MembersInjector, so a presenter returned by get has both members
 * populated. Each get call asks every provider again, so whether dependency instances are shared
 * depends on how those providers are bound, not on this class.
 */
package com.miroro.sparkdriver.features.training;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.URLUtilWrapper;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsSignaturePresenter_Factory implements Factory<CredentialsSignaturePresenter> {
    private final Provider<BitmapToBase64Converter> bitmapConverterProvider;
    private final Provider<DateUtilsWrapper> dateUtilsProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<URLUtilWrapper> urlUtilProvider;

    @Override
    public CredentialsSignaturePresenter get() {
        // Arguments follow the constructor's order (driver interactor, date utils, URL util,
        // bitmap converter), not the field declaration order. Because all four types differ, a
        // swapped argument is a compile error rather than a silent mix-up.
        CredentialsSignaturePresenter result = newInstance(this.driverInteractorProvider.get(), this.dateUtilsProvider.get(), this.urlUtilProvider.get(), this.bitmapConverterProvider.get());
        // Member injection runs only after the constructor returns, so any work the presenter's
        // constructor does happens before schedulers and logger are available.
        LifecyclePresenter_MembersInjector.injectSchedulers(result, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(result, this.loggerProvider.get());
        return result;
    }

    /**
     * The constructor stores providers without calling get on them, so no dependency is resolved
     * until get runs. Its parameter order matches create.
     */
    public CredentialsSignaturePresenter_Factory(Provider<DriverInteractor> driverInteractorProvider, Provider<DateUtilsWrapper> dateUtilsProvider, Provider<URLUtilWrapper> urlUtilProvider, Provider<BitmapToBase64Converter> bitmapConverterProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.driverInteractorProvider = driverInteractorProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.urlUtilProvider = urlUtilProvider;
        this.bitmapConverterProvider = bitmapConverterProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point that forwards its providers unchanged to the constructor, in the same
     * order.
     */
    public static CredentialsSignaturePresenter_Factory create(Provider<DriverInteractor> driverInteractorProvider, Provider<DateUtilsWrapper> dateUtilsProvider, Provider<URLUtilWrapper> urlUtilProvider, Provider<BitmapToBase64Converter> bitmapConverterProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new CredentialsSignaturePresenter_Factory(driverInteractorProvider, dateUtilsProvider, urlUtilProvider, bitmapConverterProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds a presenter from already-resolved dependencies. Schedulers and logger are not set
     * here, so a caller using this outside get must inject them itself.
     */
    public static CredentialsSignaturePresenter newInstance(DriverInteractor driverInteractor, DateUtilsWrapper dateUtils, URLUtilWrapper urlUtil, BitmapToBase64Converter bitmapToBase64Converter) {
        return new CredentialsSignaturePresenter(driverInteractor, dateUtils, urlUtil, bitmapToBase64Converter);
    }
}
