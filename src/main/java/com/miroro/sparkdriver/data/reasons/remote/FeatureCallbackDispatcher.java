package com.miroro.sparkdriver.data.reasons.remote;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx callback; kind names the caller, and accept and apply pass the value to function. */
public final class FeatureCallbackDispatcher implements Function, Consumer {
    /**
     * Fixed at construction; names the caller whose callback this stands in for. Each
     * number belongs to one method: 0, 1, 3, 4, 5, 7, 11 and 12 are mapping targets, while 2, 6, 8
     * to 10 and 13 to 27 are consumer targets.
     */
    public final int kind;
    /**
     * Invoked with each value by both accept and apply, whatever the kind.
     */
    public final Function1 function;

    public FeatureCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Any kind not listed below, including mapping kinds such as 0, falls into default, which
     * invokes function too, so a mismatched kind is dispatched rather than raising an error.
     */
    @Override
    public void accept(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 2:
                function1.invoke(t);
                return;
            case 6:
                function1.invoke(t);
                return;
            case 8:
                function1.invoke(t);
                return;
            case 9:
                function1.invoke(t);
                return;
            case 10:
                function1.invoke(t);
                return;
            case 13:
                function1.invoke(t);
                return;
            case 14:
                function1.invoke(t);
                return;
            case 15:
                function1.invoke(t);
                return;
            case 16:
                function1.invoke(t);
                return;
            case 17:
                function1.invoke(t);
                return;
            case 18:
                function1.invoke(t);
                return;
            case 19:
                function1.invoke(t);
                return;
            case 20:
                function1.invoke(t);
                return;
            case 21:
                function1.invoke(t);
                return;
            case 22:
                function1.invoke(t);
                return;
            case 23:
                function1.invoke(t);
                return;
            case 24:
                function1.invoke(t);
                return;
            case 25:
                function1.invoke(t);
                return;
            case 26:
                function1.invoke(t);
                return;
            case 27:
                function1.invoke(t);
                return;
            // Catch-all and also the real target for 28 and above; a new consumer kind needs its
            // own case or it lands here.
            default:
                function1.invoke(t);
                return;
        }
    }

    /**
     * Mirror of accept: consumer kinds such as 2 or 6 have no case here and end in default. The
     * function's result is returned as is.
     */
    @Override
    public Object apply(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                return function1.invoke(t);
            case 1:
                return function1.invoke(t);
            case 3:
                return function1.invoke(t);
            case 4:
                return function1.invoke(t);
            case 5:
                return function1.invoke(t);
            case 7:
                return function1.invoke(t);
            case 11:
                return function1.invoke(t);
            case 12:
                return function1.invoke(t);
            // Every unlisted kind, consumer kinds included, maps through function as well.
            default:
                return function1.invoke(t);
        }
    }
}
