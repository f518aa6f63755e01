/*
 * Adapts one stored target to two RxJava callback shapes: accept forwards each value with the
 * target cast to Function1, while run hands the target, cast to DeleteAccountPresenter, to
 * onActionComplete.
 */
package com.miroro.sparkdriver.features.manageAccount;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DeleteAccountCallback implements Consumer, Action {
    public final Object target;

    public DeleteAccountCallback(Object target) {
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast runs on each call, so a target of the wrong type fails with ClassCastException
        // only when a value arrives, not at construction.
        ManageAccountInteractor$deleteAccount$1.forwardToCallback(obj, (Function1) target);
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        DeleteAccountPresenter.onActionComplete((DeleteAccountPresenter) target);
    }
}
