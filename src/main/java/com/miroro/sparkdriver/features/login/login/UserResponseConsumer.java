/*
 * RxJava Consumer that hands each emitted value, together with the Kotlin callback stored at
 * construction, to LoginInteractor$handleUserResponse$1.invokeCallback; it holds no other state.
 */
package com.miroro.sparkdriver.features.login.login;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UserResponseConsumer implements Consumer {
    public final /* synthetic */ Function1 callback;

    public /* synthetic */ UserResponseConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginInteractor$handleUserResponse$1.invokeCallback(obj, this.callback);
    }
}
