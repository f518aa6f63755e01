package com.miroro.sparkdriver.data.reasons.remote;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx callback; kind names the caller, and accept and apply pass the value to function. */
public final class SecondaryFeatureCallbackDispatcher implements Function, Consumer {
    /**
     * Mapping kinds are 0, 1, 2, 4, 6, 8, 11, 13 and 21; consumer kinds are 3, 5, 7, 9, 10, 12, 14
     * to 20 and 22 to 27. Numbers are local to this class: 10 is not the same caller as 10 in
     * FeatureCallbackDispatcher.
     */
    public final int kind;
    /**
     * Invoked with each value by both accept and apply, whatever the kind.
     */
    public final Function1 function;

    public SecondaryFeatureCallbackDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    /**
     * Unlisted kinds, mapping kinds included, fall to default; an out-of-range value is still
     * dispatched instead of raising an error.
     */
    @Override
    public void accept(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 3:
                function1.invoke(t);
                return;
            case 5:
                function1.invoke(t);
                return;
            case 7:
                function1.invoke(t);
                return;
            case 9:
                function1.invoke(t);
                return;
            case 10:
                function1.invoke(t);
                return;
            case 12:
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
            // Both defaults invoke function, so kind 28 or higher consumes here and maps in apply
            // alike.
            default:
                function1.invoke(t);
                return;
        }
    }

    /**
     * Returns the function's result unchanged; nothing here checks or casts it.
     */
    @Override
    public Object apply(Object t) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                return function1.invoke(t);
            case 1:
                return function1.invoke(t);
            case 2:
                return function1.invoke(t);
            case 4:
                return function1.invoke(t);
            case 6:
                return function1.invoke(t);
            case 8:
                return function1.invoke(t);
            case 11:
                return function1.invoke(t);
            case 13:
                return function1.invoke(t);
            // 21 is a mapping kind sitting between consumer kinds 20 and 22; accept sends it to
            // default.
            case 21:
                return function1.invoke(t);
            // Also receives every consumer kind if apply is called with one.
            default:
                return function1.invoke(t);
        }
    }
}
