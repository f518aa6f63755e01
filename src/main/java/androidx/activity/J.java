/*
 * Holds two final ints and a final function from Resources to Boolean; u uses a or b as a bar
 * color.
 */
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class J {
    public final int a;
    public final int b;
    public final Function1<Resources, Boolean> c;

    public static final class a_2 {
    }

    public J(int a, int b, Function1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
