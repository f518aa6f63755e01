/*
 * Generic holder for five values of independent types, kept in public final fields that the
 * constructor assigns in argument order.
 */
package com.evreren.mobile_sdk.api_data;

public final class FiveTuple<T1, T2, T3, T4, T5> {
    public final T1 first;
    public final T2 second;
    public final T3 third;
    public final T4 fourth;
    public final T5 fifth;

    public FiveTuple(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        this.first = t1;
        this.second = t2;
        this.third = t3;
        this.fourth = t4;
        this.fifth = t5;
    }
}
