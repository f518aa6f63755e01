/*
 * Supplies a NotificationManager by resolving a Context from its provider and passing it to
 * ApplicationModule.provideNotificationManager. create is the static way to build the Factory.
 * get() repeats the provider lookup and the module call each time it runs.
 */
package com.miroro.sparkdriver.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideNotificationManagerFactory(ApplicationModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        // contextProvider.get() runs before the module is called, so a failure to resolve the
        // Context surfaces before the module is touched.
        return provideNotificationManager(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideNotificationManagerFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideNotificationManagerFactory(module, contextProvider);
    }

    public static NotificationManager provideNotificationManager(ApplicationModule instance,
            Context context) {
        NotificationManager manager = instance.provideNotificationManager(context);
        // Ensures the result is not null: checkNotNullFromProvides throws NullPointerException if
        // the module gives back null.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
