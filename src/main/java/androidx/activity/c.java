/*
 * Copies four values out of a platform BackEvent into final fields through helpers from a_2.a.
 * toString prints fields a, b_4, c and d as touchX, touchY, progress and swipeEdge inside
 * BackEventCompat{...}.
 */
package androidx.activity;

import android.window.BackEvent;

public final class c {
    public final float c;
    public final float a;
    public final float b_4;
    public final int d;

    public c(BackEvent backEvent) {
        a_2 helpers = a_2.a;
        float x = helpers.d(backEvent);
        float y = helpers.e(backEvent);
        float progress = helpers.b(backEvent);

        int swipeEdge = helpers.c(backEvent);

        this.a = x;
        this.b_4 = y;
        this.c = progress;
        this.d = swipeEdge;
    }

    public final String toString() {
        return b.f(new StringBuilder("BackEventCompat{touchX=").append(this.a).append(", touchY=").append(this.b_4).append(", progress=").append(this.c).append(", swipeEdge="), this.d, '}');
    }
}
