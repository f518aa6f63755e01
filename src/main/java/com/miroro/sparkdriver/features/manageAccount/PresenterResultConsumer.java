/*
 * Passes each value an RxJava stream emits, together with the stored Function1, to one of two
 * static handlers.
 */
package com.miroro.sparkdriver.features.manageAccount;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; kind selects which handler receives the value.
public final class PresenterResultConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public PresenterResultConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 callback = this.callback;
        // Kind 0 goes to the eligibility forwarder, and any other kind, such as 1 or -1, goes to
        // the presenter's result handler. The kind is fixed at construction, so one instance
        // always takes the same branch.
        switch (i) {
            case 0:
                ManageAccountInteractor$getDriverAccountDeletionEligibility$1.forwardToCallback(obj, callback);
                return;
            default:
                DeleteAccountPresenter.onPresenterResult(obj, callback);
                return;
        }
    }
}
