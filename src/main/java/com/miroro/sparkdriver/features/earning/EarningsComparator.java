/*
 * Comparator whose compare(o, o1) returns EarningsInteractor.compareWith applied to the stored
 * Function2 and both arguments, so that function decides the ordering.
 */
package com.miroro.sparkdriver.features.earning;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class EarningsComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return EarningsInteractor.compareWith(this.function, o, o1);
    }

    public final Function2 function;

    public EarningsComparator(Function2 function) {
        this.function = function;
    }
}
