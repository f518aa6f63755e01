/*
 * Wraps a Kotlin callback as an RxJava Consumer. Every value it receives goes straight to
 * NotificationsRepository$fetchNotificationHistory$1.acceptHistoryError along with that callback,
 * unchecked.
 */
package com.miroro.sparkdriver.features.inapp.repository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class NotificationHistoryConsumer implements Consumer {
    public final Function1 handler;

    public NotificationHistoryConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        NotificationsRepository$fetchNotificationHistory$1.acceptHistoryError(value, this.handler);
    }
}
