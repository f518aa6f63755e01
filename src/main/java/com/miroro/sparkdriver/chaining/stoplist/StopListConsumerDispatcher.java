package com.miroro.sparkdriver.chaining.stoplist;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared consumer/function that hands each item to {@code function}.
 */
public final class StopListConsumerDispatcher implements Consumer, Function {
    /**
     * Each listed selector has a case in only one of the two methods. 0, 6, 8, 9, 10, 11 and 21
     * belong to apply, the other listed values to accept. A value sent to the other method lands
     * in that method's default.
     */
    public final int selector;
    public final Function1 function;

    /**
     * function receives every item, in whichever case runs. selector is not range-checked, so an
     * unknown value only shows up as a default dispatch.
     */
    public StopListConsumerDispatcher(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Any selector without a case here lands in the default, which also passes the item to
     * function. That includes the apply-only values and 22, with no error raised.
     */
    @Override
    public void accept(Object o) {
        switch (selector) {
            case 1:
                // Each return ends accept right after its single call, so no case runs into the
                // next.
                function.invoke(o);
                return;
            case 2:
                function.invoke(o);
                return;
            case 3:
                function.invoke(o);
                return;
            case 4:
                function.invoke(o);
                return;
            case 5:
                function.invoke(o);
                return;
            case 7:
                function.invoke(o);
                return;
            case 12:
                function.invoke(o);
                return;
            case 13:
                function.invoke(o);
                return;
            case 14:
                function.invoke(o);
                return;
            case 15:
                function.invoke(o);
                return;
            case 16:
                function.invoke(o);
                return;
            case 17:
                function.invoke(o);
                return;
            case 18:
                function.invoke(o);
                return;
            case 19:
                function.invoke(o);
                return;
            case 20:
                function.invoke(o);
                return;
            case 23:
                function.invoke(o);
                return;
            case 24:
                function.invoke(o);
                return;
            case 25:
                function.invoke(o);
                return;
            case 26:
                function.invoke(o);
                return;
            case 27:
                function.invoke(o);
                return;
            case 28:
                function.invoke(o);
                return;
            default:
                function.invoke(o);
                return;
        }
    }

    /**
     * Any selector without a case here lands in the default, which also maps the item through
     * function. That includes every accept-only value.
     */
    @Override
    public Object apply(Object o) {
        switch (selector) {
            case 0:
                return function.invoke(o);
            case 6:
                return function.invoke(o);
            case 8:
                return function.invoke(o);
            case 9:
                return function.invoke(o);
            case 10:
                return function.invoke(o);
            case 11:
                return function.invoke(o);
            case 21:
                return function.invoke(o);
            default:
                return function.invoke(o);
        }
    }
}
