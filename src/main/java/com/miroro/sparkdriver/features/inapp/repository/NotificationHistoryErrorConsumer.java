/*
 * Wraps a Kotlin callback as an RxJava Consumer. Every value it receives is handed as is, with
 * that callback, to NotificationsRepository$fetchNotificationHistory$1.acceptHistoryResponse.
 */
package com.miroro.sparkdriver.features.inapp.repository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class NotificationHistoryErrorConsumer implements Consumer {
    public final Function1 handler;

    public NotificationHistoryErrorConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        NotificationsRepository$fetchNotificationHistory$1.acceptHistoryResponse(value, this.handler);
    }
}
