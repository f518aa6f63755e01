/*
 * Routes RxJava values and fragment results through one stored target. accept casts the target to
 * Function1 and picks a handler by kind, while f casts the target to DeleteAccountActivity and
 * passes it the String and Bundle it received.
 */
package com.miroro.sparkdriver.features.manageAccount;

import android.os.Bundle;

import androidx.fragment.app.E;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ManageAccountResultListener implements Consumer, E {
    public final int kind;
    public final Object target;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        Function1 callback = (Function1) this.target;
        // Only kind 0 reaches the eligibility forwarder; every other kind, negatives included,
        // falls through to the presenter's result handler.
        switch (i) {
            case 0:
                ManageAccountInteractor$getDriverAccountDeletionEligibility$1.passToCallback(obj, callback);
                return;
            default:
                DeleteAccountPresenter.onManageAccountResult(obj, callback);
                return;
        }
    }

    public ManageAccountResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.fragment.app.E
    public final void f(Bundle bundle, String str) {
        // The String comes before the Bundle here, the reverse of f's own parameter order.
        DeleteAccountActivity.onFragmentResult((DeleteAccountActivity) this.target, str, bundle);
    }
}
