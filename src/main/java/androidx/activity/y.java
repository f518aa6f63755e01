/*
 * Holds a final lock object c and a final list e, plus a mutable executor, Kotlin callback and
 * boolean flag.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class y {
    public final Object c = new Object();
    public final ArrayList e = new ArrayList<>();
    public Executor a;
    public Function0<kotlin.v> b;
    public boolean d;

    public y(ComponentActivity.d executor, n callback) {
    }
}
