package androidx.camera.camera2.internal;

public final class V0$a
implements androidx.camera.core.impl.utils.futures.c {
    public final V0 val$b;

    public V0$a(V0 session) {
        this.val$b = session;
    }

    /**
     * On any failure the session is closed first and then released.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        V0 session = this.val$b;
        session.close();
        session.release();
    }

    /**
     * Success needs no action.
     */
    @Override
    public final void onSuccess(Object object) {
        object = (Void)object;
    }
}
