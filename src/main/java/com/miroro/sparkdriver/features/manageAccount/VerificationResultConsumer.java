/*
 * Forwards each RxJava value, with the stored Function1, either to the verification-code forwarder
 * or to the presenter's verification handler, as chosen by the kind given at construction.
 */
package com.miroro.sparkdriver.features.manageAccount;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class VerificationResultConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public VerificationResultConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 callback = this.callback;
        // Only kind 0 reaches the verification-code forwarder; every other value falls through to
        // the presenter handler.
        switch (i) {
            case 0:
                ManageAccountInteractor$sendDeleteAccountVerificationCode$1.forwardToCallback(obj, callback);
                return;
            default:
                DeleteAccountPresenter.onVerificationResult(obj, callback);
                return;
        }
    }
}
