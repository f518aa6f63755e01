package com.miroro.sparkdriver.features.trips.reschedule;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One adapter class serves many call sites. The selector, fixed at construction, picks the case
 * for each callback, and every case calls function with the item. Selector numbers only mean
 * something inside this class.
 */
public final class RescheduleFunction1Adapter implements Consumer, Function, Action {

    public final Function1 function;

    /**
     * Must match the role the instance is registered in. An apply selector used for accept, or
     * the reverse, silently reaches a default branch instead of failing.
     */
    public final int selector;

    public RescheduleFunction1Adapter(int i2, Function1 function) {
        this.selector = i2;
        this.function = function;
    }

    /**
     * Only 6, 17 and 22 have their own cases. Every other selector, including all the values
     * accept handles, falls through to the default, which maps the item the same way.
     */
    @Override
    public Object apply(Object p0) {
        switch (this.selector) {
            case 6:
                return this.function.invoke(p0);
            case 17:
                return this.function.invoke(p0);
            case 22:
                return this.function.invoke(p0);
            default:
                return this.function.invoke(p0);
        }
    }

    /**
     * No selector is rejected. Unlisted values such as 19, 25, anything above 28 or any negative
     * value end up in the default case, which calls function the same way.
     */
    @Override
    public void accept(Object p0) {
        switch (this.selector) {
            case 0:
                this.function.invoke(p0);
                return;
            case 1:
                this.function.invoke(p0);
                return;
            case 2:
                this.function.invoke(p0);
                return;
            case 3:
                this.function.invoke(p0);
                return;
            case 4:
                this.function.invoke(p0);
                return;
            case 5:
                this.function.invoke(p0);
                return;
            // 6, 17 and 22 are the mapper selectors. They are grouped with default.
            case 6:
            case 17:
            case 22:
            default:
                this.function.invoke(p0);
                return;
            case 7:
                this.function.invoke(p0);
                return;
            case 8:
                this.function.invoke(p0);
                return;
            case 9:
                this.function.invoke(p0);
                return;
            case 10:
                this.function.invoke(p0);
                return;
            case 11:
                this.function.invoke(p0);
                return;
            case 12:
                this.function.invoke(p0);
                return;
            case 13:
                this.function.invoke(p0);
                return;
            case 14:
                this.function.invoke(p0);
                return;
            case 15:
                this.function.invoke(p0);
                return;
            case 16:
                this.function.invoke(p0);
                return;
            case 18:
                this.function.invoke(p0);
                return;
            case 20:
                this.function.invoke(p0);
                return;
            case 21:
                this.function.invoke(p0);
                return;
            case 23:
                this.function.invoke(p0);
                return;
            case 24:
                this.function.invoke(p0);
                return;
            case 26:
                this.function.invoke(p0);
                return;
            case 27:
                this.function.invoke(p0);
                return;
            case 28:
                this.function.invoke(p0);
                return;
        }
    }

    /**
     * Ignores selector. Every instance used as an Action calls function with false, whatever
     * number it was built with.
     */
    @Override
    public void run() {
        this.function.invoke(Boolean.FALSE);
    }
}
