/*
 * Fills the injected fields of an OrderLineHostActivity. The logger and UI analytics manager go
 * through BaseActivity_MembersInjector, which handles fields of the base activity type, and the
 * presenter is written straight onto the activity. Each injectMembers call reads one provider per
 * field.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLineHostActivity_MembersInjector implements MembersInjector<OrderLineHostActivity> {
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<OrderLineHostPresenter> presenterProvider;
    private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

    /**
     * Parameters come in the order logger, UI analytics, presenter, which differs from the
     * alphabetical field order above; create uses the same order.
     */
    public OrderLineHostActivity_MembersInjector(Provider<LoggerContract> loggerProvider,
                                                 Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
                                                 Provider<OrderLineHostPresenter> presenterProvider) {
        this.loggerProvider = loggerProvider;
        this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderLineHostActivity> create(Provider<LoggerContract> loggerProvider,
                                                 Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
                                                 Provider<OrderLineHostPresenter> presenterProvider) {
        return new OrderLineHostActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider);
    }

    public void injectMembers(OrderLineHostActivity instance) {
        // Base-activity fields are filled before the presenter, so the logger and analytics
        // manager are already set when the presenter is assigned.
        BaseActivity_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, this.uiAnalyticsManagerProvider.get());
        OrderLineHostActivity_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must be accessible from this package; no null check
     * is made.
     */
    public static void injectPresenter(OrderLineHostActivity instance, OrderLineHostPresenter presenter) {
        instance.presenter = presenter;
    }
}
