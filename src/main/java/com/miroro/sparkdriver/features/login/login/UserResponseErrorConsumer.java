/*
 * Counterpart Consumer that forwards each received value with its stored Kotlin callback to
 * LoginInteractor$handleUserResponse$2.invokeCallback, keeping no other state or logic of its own.
 */
package com.miroro.sparkdriver.features.login.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UserResponseErrorConsumer implements Consumer {
    public final /* synthetic */ Function1 callback;

    public /* synthetic */ UserResponseErrorConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginInteractor$handleUserResponse$2.invokeCallback(obj, this.callback);
    }
}
