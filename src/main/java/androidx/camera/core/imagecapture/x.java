/*
 * Receives pipeline results and, unless the request's f field cast to B has g set, queues an l of
 * kind 3 holding the pipeline and the result on the pipeline's executor a.
 */
package androidx.camera.core.imagecapture;

import androidx.appcompat.app.l;
import androidx.core.util.Consumer;

public final class x implements Consumer {
    public final y a;

    public x(y pipeline) {
        this.a = pipeline;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        y.b result = (y.b) obj;
        y pipeline = this.a;
        pipeline.getClass();
        if (((B) result.b().f).g) {
            return;
        }
        pipeline.a.execute(new l(3, pipeline, result));
    }
}
