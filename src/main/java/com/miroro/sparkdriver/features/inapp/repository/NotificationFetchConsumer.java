/*
 * Wraps a Kotlin callback as an RxJava Consumer. Each received value is passed untouched and
 * untyped, together with the callback, to
 * NotificationsRepository$fetchNotification$1.acceptNotificationStep.
 */
package com.miroro.sparkdriver.features.inapp.repository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class NotificationFetchConsumer implements Consumer {
    public final Function1 handler;

    public NotificationFetchConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        NotificationsRepository$fetchNotification$1.acceptNotificationStep(value, this.handler);
    }
}
