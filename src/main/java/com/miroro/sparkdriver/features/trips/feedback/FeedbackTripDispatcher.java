package com.miroro.sparkdriver.features.trips.feedback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Passes Rx callbacks to the handler through the case selected by the opcode. */
public final class FeedbackTripDispatcher implements Consumer, Function {
    /**
     * Invoked with the item by the case chosen by the opcode; every case does only that.
     */
    public final Function1 handler;
    /**
     * Fixed at construction. Opcodes 5, 7, 12, 14, 16, 21 and 23 are listed only in apply, and 26
     * appears in neither switch.
     */
    public final int opcode;

    /**
     * Neither argument is checked; a null handler only shows up when a callback runs, and an
     * unknown opcode takes the default case.
     */
    public FeedbackTripDispatcher(int i, Function1 function1) {
        this.opcode = i;
        this.handler = function1;
    }

    /**
     * Consumer side: the emitted item is passed to the handler, and nothing is returned to
     * the stream.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Unlisted opcodes run the default case, which calls the handler the same way. These are
        // 5, 7, 12, 14, 16, 21, 23, 26, negatives and anything above 28.
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            case 24:
                function1.invoke(obj);
                return;
            case 25:
                function1.invoke(obj);
                return;
            case 27:
                function1.invoke(obj);
                return;
            case 28:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    /**
     * Function side: the handler's return value becomes the mapped item in the Rx chain.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.opcode;
        Function1 function1 = this.handler;
        // Every opcode not listed here returns the default case's result, the handler's as well.
        // That covers all opcodes listed in accept and also 26.
        switch (i) {
            case 5:
                return function1.invoke(obj);
            case 7:
                return function1.invoke(obj);
            case 12:
                return function1.invoke(obj);
            case 14:
                return function1.invoke(obj);
            case 16:
                return function1.invoke(obj);
            case 21:
                return function1.invoke(obj);
            case 23:
                return function1.invoke(obj);
            default:
                return function1.invoke(obj);
        }
    }
}
