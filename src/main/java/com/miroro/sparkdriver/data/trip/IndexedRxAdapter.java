package com.miroro.sparkdriver.data.trip;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Same dispatch scheme as the other adapters in this package, but with its own numbering. A kind
 * means something only inside this class, so the same number in SwitchingRxAdapter reaches a
 * different callback.
 */
public final class IndexedRxAdapter implements Consumer, Function {
    /**
     * apply() lists 1, 6, 7 and 16. accept() lists 0, 2–5, 8–15, 17–22 and 24–28. Every other
     * value, such as 23 or 29, goes to that method's default branch.
     */
    public final int kind;
    /**
     * Invoked with each value by both apply and accept, whatever the kind.
     */
    public final Function1 function;

    public IndexedRxAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
    @Override
    public Object apply(Object arg) {
        // Any kind not listed, including accept-only kinds, goes to default, which invokes
        // function too. Nothing here fails on an unknown value.
        switch (kind) {
            case 1: return function.invoke(arg);
            case 6: return function.invoke(arg);
            case 7: return function.invoke(arg);
            case 16: return function.invoke(arg);
            default: return function.invoke(arg);
        }
    }

    @Override
    public void accept(Object arg) {
        // Kind 0 is the only case in this switch that stands for a trip package caller. Unlisted
        // values, such as 1, 6, 7, 16, 23 or 29, reach default, which invokes function too.
        switch (kind) {
            case 0: function.invoke(arg); break;
            case 2: function.invoke(arg); break;
            case 3: function.invoke(arg); break;
            case 4: function.invoke(arg); break;
            case 5: function.invoke(arg); break;
            case 8: function.invoke(arg); break;
            case 9: function.invoke(arg); break;
            case 10: function.invoke(arg); break;
            case 11: function.invoke(arg); break;
            case 12: function.invoke(arg); break;
            case 13: function.invoke(arg); break;
            case 14: function.invoke(arg); break;
            case 15: function.invoke(arg); break;
            case 17: function.invoke(arg); break;
            case 18: function.invoke(arg); break;
            case 19: function.invoke(arg); break;
            case 20: function.invoke(arg); break;
            case 21: function.invoke(arg); break;
            case 22: function.invoke(arg); break;
            case 24: function.invoke(arg); break;
            case 25: function.invoke(arg); break;
            case 26: function.invoke(arg); break;
            case 27: function.invoke(arg); break;
            case 28: function.invoke(arg); break;
            default: function.invoke(arg); break;
        }
    }
}
