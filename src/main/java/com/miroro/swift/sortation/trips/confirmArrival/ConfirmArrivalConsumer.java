package com.miroro.swift.sortation.trips.confirmArrival;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Shared consumer that passes the emitted value to callback, whichever branch it was built with. */
public final class ConfirmArrivalConsumer implements Consumer {
    public final Function1 callback;
    /**
     * Fixed at construction. Only 0 to 6 have a case of their own. Every other value, negative ones
     * included, reaches the default branch.
     */
    public final int branch;

    public ConfirmArrivalConsumer(int branch, Function1 callback) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch invokes the same callback once with each emitted value.
        switch(branch) {
            case 0:
                callback.invoke(obj);
                break;
            case 1:
                callback.invoke(obj);
                break;
            case 2:
                callback.invoke(obj);
                break;
            case 3:
                callback.invoke(obj);
                break;
            case 4:
                callback.invoke(obj);
                break;
            case 5:
                callback.invoke(obj);
                break;
            case 6:
                callback.invoke(obj);
                break;
            // Any out-of-range branch still invokes callback rather than failing.
            default:
                callback.invoke(obj);
                break;
        }
    }
}
