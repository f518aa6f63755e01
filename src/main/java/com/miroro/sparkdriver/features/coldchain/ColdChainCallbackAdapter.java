package com.miroro.sparkdriver.features.coldchain;

import io.reactivex.functions.a_2;

import kotlin.jvm.functions.Function1;

/**
 * The target must fit the role being used: accept casts it to Function1 and run casts it to
 * ColdChainInteractor, so a mismatch throws ClassCastException.
 */
public final class ColdChainCallbackAdapter implements a_2, io.reactivex.functions.d {
    @Override
    public void accept(Object o) {
        Function1 function1 = (Function1) this.target;
        ColdChainInteractor.consumeRetrieveColdChainFromLocal(o, function1);
    }

    @Override
    public void run() {
        ColdChainInteractor$rejectChainTask$3.start((ColdChainInteractor) this.target);
    }

    // A Function1 when used as a consumer, the interactor when used as an action.
    public final Object target;

    public ColdChainCallbackAdapter(Object target) {
        this.target = target;
    }
}
