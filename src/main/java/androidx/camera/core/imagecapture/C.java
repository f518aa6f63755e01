/*
 * Takes a captured image for the request pending in the shared state. It checks that the image's
 * tag under the request's key g equals the first entry of the request's list h, passes request and
 * image onward together, and then clears the pending slot.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.U;
import androidx.camera.core.impl.u0;
import androidx.camera.core.processing.l;

import java.util.Objects;

public final class C implements androidx.core.util.Consumer {
    public final F a;

    public C(F a) {
        this.a = a;
    }

    @Override
    public final void accept(Object obj) {
        U image = (U) obj;
        F state = this.a;
        androidx.camera.core.impl.utils.o.a();
        androidx.core.util.f.j(state.a != null, null);
        u0 captureData = image.j0().b();
        String key = state.a.g;
        Object value = captureData.a.get(key);
        Objects.requireNonNull(value);
        androidx.core.util.f.j(((Integer) value).intValue() == ((Integer) state.a.h.get(0)).intValue(), null);
        l<y.b> consumer = state.b.a;
        z request = state.a;
        consumer.accept(new g(request, image));
        state.a = null;
    }
}
