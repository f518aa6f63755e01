/*
 * Holds two objects and serves three unrelated callbacks. An OkHttp callback resumes a coroutine
 * continuation with the response or a mapped failure. A future callback frees a capture state's
 * pending request when the request fails. A Glide encoder rebuilds a drawable's bitmap as a bitmap
 * resource and delegates the write to another encoder.
 */
package androidx.camera.core.imagecapture;

import android.graphics.drawable.BitmapDrawable;

import androidx.camera.camera2.internal.a1;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;
import io.ktor.client.network.sockets.ConnectTimeoutException;
import io.ktor.client.plugins.Y;
import io.ktor.client.plugins.a0;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

public final class E implements androidx.camera.core.impl.utils.futures.FutureCallback, com.bumptech.glide.load.k,
        okhttp3.Callback {
    /**
     * Receiver of every delegated call: a continuation, the capture state, or the wrapped encoder,
     * depending on which interface is used.
     */
    public final Object c;
    /**
     * Companion value: the HTTP request builder, the capture request, or the second argument for
     * the bitmap resource.
     */
    public final Object b;

    public E(Object value, Object target) {
        this.b = value;
        this.c = target;
    }

    public E(F target, z value) {
        this.c = target;
        this.b = value;
    }

    @Override // okhttp3.Callback
    public void onFailure(okhttp3.Call call, IOException e) {
        Throwable cause2 = e;
        kotlinx.coroutines.h continuation = (kotlinx.coroutines.h) this.c;
        if (continuation.h()) {
            return;
        }
        Throwable cause;
        // A stream adapter exception is replaced by its cause when it has one, so the caller sees
        // the underlying error.
        if (e instanceof StreamAdapterIOException) {
            cause = e.getCause();
            if (cause != null) {
                cause2 = cause;
            }
        } else if (e instanceof SocketTimeoutException) {
            String message = e.getMessage();
            io.ktor.client.request.e httpRequestBuilder = (io.ktor.client.request.e) this.value();
            // A socket timeout whose message passes K against "connect" (with the flag true)
            // becomes a connect-timeout exception naming the URL and the configured timeout, or
            // "unknown" when no timeout attribute or value is set. Other socket timeouts are
            // mapped by a0.a.
            if (message != null && kotlin.text.k.K(message, "connect", true)) {
                org.slf4j.a_2 logger = a0.a;
                StringBuilder sbir = new StringBuilder("Connect timeout has expired [url=").append(httpRequestBuilder.a)
                        .append(", connect_timeout=");
                Y.b key = Y.d;
                Y.a_2 attributes = (Y.a_2) httpRequestBuilder.a();
                Object timeout;
                if (attributes == null || (timeout = attributes.b) == null) {
                    timeout = "unknown";
                }
                String text = a1.d(sbir, timeout, " ms]");
                cause2 = new ConnectTimeoutException(text, e);
            } else {
                cause = a0.a(httpRequestBuilder, e);
                cause2 = cause;
            }
        }
        // Whichever cause was chosen is wrapped and given to resumeWith rather than thrown, so the
        // suspended caller resumes with it.
        continuation.resumeWith(new kotlin.i.a_2(cause2));
    }

    private Object value() {
        return this.b;
    }

    @Override // okhttp3.Callback
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // A cancelled call never resumes the continuation with its response.
        if (!call.isCanceled()) {
            ((kotlinx.coroutines.h) this.c).resumeWith(response);
        }
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onFailure(Throwable th) {
        androidx.camera.core.impl.utils.o.a();
        F captureState = (F) this.c;
        z imageCaptureRequest = captureState.a;
        // Clears the slot only if it still holds this request, so a newer pending request is left
        // in place.
        if ((z) this.b == imageCaptureRequest) {
            captureState.a = null;
        }
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onSuccess(Object obj) {
    }

    @Override // com.bumptech.glide.load.k
    public boolean b(Object obj, File file, com.bumptech.glide.load.h options) {
        com.bumptech.glide.load.engine.t resource = (com.bumptech.glide.load.engine.t) obj;
        com.bumptech.glide.load.resource.bitmap.d bitmapResource = new com.bumptech.glide.load.resource.bitmap.d(
                ((BitmapDrawable) resource.get()).getBitmap(),
                (com.bumptech.glide.load.engine.bitmap_recycle.c) this.b);
        return ((com.bumptech.glide.load.k) this.c).b(bitmapResource, file, options);
    }

    @Override // com.bumptech.glide.load.k
    public com.bumptech.glide.load.c d(com.bumptech.glide.load.h options) {
        // Delegated unchanged to the wrapped encoder for the same options.
        return ((com.bumptech.glide.load.k) this.c).d(options);
    }
}
