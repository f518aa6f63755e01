/*
 * Wraps an ImageReaderProxy so that acquired images carry data from a pending request. Most calls
 * delegate directly to the wrapped reader, while c and h pass their image through b. The listener
 * is wrapped so that callbacks receive this wrapper rather than the inner reader. A request must
 * be stored in b before each acquire, since b reads it and then clears it, pairing one image with
 * one request.
 */
package androidx.camera.core.imagecapture;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.U;
import androidx.camera.core.h0;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.u0;

import java.util.concurrent.Executor;

public final class v implements ImageReaderProxy {
    public final ImageReaderProxy a;
    /**
     * Pending request for the next acquired image; it is set from outside and cleared by b after
     * use.
     */
    public z b;

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final Surface a() {
        return this.a.a();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final U c() {
        return b(this.a.c());
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy, java.lang.AutoCloseable
    public final void close() {
        this.a.close();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final int d() {
        return this.a.d();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final void e() {
        this.a.e();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final int f() {
        return this.a.f();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        this.a.setOnImageAvailableListener(new u(0, this, listener), executor);
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final int getHeight() {
        return this.a.getHeight();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final int getWidth() {
        return this.a.getWidth();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public final U h() {
        return b(this.a.h());
    }

    public v(ImageReaderProxy reader) {
        this.a = reader;
    }

    public final h0 b(U image) {
        // A null image returns early and leaves the pending request untouched.
        if (image == null) {
            return null;
        }
        androidx.core.util.f.j(this.b != null, "Pending request should not be null");
        // The tag pairs the request's g with the first element of its h list, so h must be
        // non-empty.
        Pair pair = new Pair(this.b.g, this.b.h.get(0));
        u0 emptyConfig = u0.b;
        ArrayMap map = new ArrayMap();
        map.put((String) pair.first, pair.second);
        // The single pair becomes a one-entry map that backs the u0 configuration attached to the
        // image.
        u0 config = new u0(map);
        // Cleared so that the next acquire needs a fresh request; acquiring again without one
        // fails the non-null check above.
        this.b = null;
        // The wrapped image keeps the original size and carries the tag configuration along with
        // the source image's timestamp.
        return new h0(image, new Size(image.getWidth(), image.getHeight()),
                new androidx.camera.core.internal.b(new androidx.camera.core.streamsharing.g(null, config, image.j0().getTimestamp())));
    }
}
