package com.miroro.sparkdriver.features.help;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared consumer/mapper whose cases, chosen by selector, each pass the value to handler.
public final class HelpActionDispatcher implements Consumer, Function {
    /**
     * Fixed at construction. It picks the case in whichever of accept or apply the stream
     * calls. The numbers split between the switches: 7, 18, 23 and 24 have cases only in apply.
     * Those values reaching accept run accept's default case instead.
     */
    public final int selector;
    /**
     * Invoked by every case with the value alone. No null check here.
     */
    public final Function1 handler;

    public HelpActionDispatcher(int selector, Function1 handler) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public void accept(Object value) {
        Function1 handler = this.handler;
        // A value without a case silently reaches the default, which passes the value to
        // handler like every other case.
        switch (this.selector) {
            case 0: handler.invoke(value); break;
            case 1: handler.invoke(value); break;
            case 2: handler.invoke(value); break;
            case 3: handler.invoke(value); break;
            case 4: handler.invoke(value); break;
            case 5: handler.invoke(value); break;
            case 6: handler.invoke(value); break;
            case 8: handler.invoke(value); break;
            case 9: handler.invoke(value); break;
            case 10: handler.invoke(value); break;
            case 11: handler.invoke(value); break;
            case 12: handler.invoke(value); break;
            case 13: handler.invoke(value); break;
            case 14: handler.invoke(value); break;
            case 15: handler.invoke(value); break;
            case 16: handler.invoke(value); break;
            case 17: handler.invoke(value); break;
            case 19: handler.invoke(value); break;
            case 20: handler.invoke(value); break;
            case 21: handler.invoke(value); break;
            case 22: handler.invoke(value); break;
            case 25: handler.invoke(value); break;
            case 26: handler.invoke(value); break;
            case 27: handler.invoke(value); break;
            // Reached by 7, 18, 23, 24, 28, any larger value and any negative value.
            default: handler.invoke(value); break;
        }
    }

    @Override
    public Object apply(Object value) {
        Function1 handler = this.handler;
        // Only 7, 18, 23 and 24 have their own case. Every other value, including all numbers
        // accept handles, falls to the default, which maps the same way.
        switch (this.selector) {
            case 7: return handler.invoke(value);
            case 18: return handler.invoke(value);
            case 23: return handler.invoke(value);
            case 24: return handler.invoke(value);
            // The returned value is passed back as-is, with no null or type check here.
            default: return handler.invoke(value);
        }
    }
}
