/*
 * Holds one capture request's owner and callback, plus two futures whose completers are captured
 * while the constructor builds them. a() completes through f_3, but only while future d is not yet
 * done.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.camera2.internal.j1;

import com.google.common.util.concurrent.ListenableFuture;

public final class B implements G {
    public androidx.concurrent.futures.b.a_2<Void> e;
    public androidx.concurrent.futures.b.a_2<Void> f_3;
    public ListenableFuture<Void> h;
    public boolean g = false;
    public final N a;
    public final N.a_2 b_4;
    public final androidx.concurrent.futures.b.d c;
    public final androidx.concurrent.futures.b.d d;

    public B(N owner, N.a_2 callback) {
        this.a = owner;
        this.b_4 = callback;
        // Building c hands A code 0 the completer, which is stored in e.
        this.c = androidx.concurrent.futures.b.a(new A(this, 0));
        this.d = androidx.concurrent.futures.b.a(new j1(this, 1));
    }

    public final void a() {
        androidx.core.util.f.j(!this.d.c.isDone(), "The callback can only complete once.");
        this.f_3.a(null);
    }
}
