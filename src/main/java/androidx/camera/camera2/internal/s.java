/*
 * Runnable that carries one of seven actions on c, selected by b. Codes 0 to 3 act on camera-side
 * objects and codes 4 and 5 on app objects. Any other value, including negatives, takes the
 * default SearchViewWithCheck branch, so c must match the code.
 */
package androidx.camera.camera2.internal;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.miroro.sparkdriver.features.trips.itemscan.ScanListItem;
import com.miroro.sparkdriver.ui.view.SearchViewWithCheck;

public final class s implements Runnable {
    // Selects which target run() forwards to.
    public final int b;
    public final Object c;

    public s(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ((androidx.camera.core.impl.k) c).a();
                return;
            case 1:
                ((P.d) c).c();
                return;
            case 2:
                {
                    G.c callback = (G.c) c;
                    // The state is checked when the Runnable executes rather than when it was
                    // built, so z() is skipped if the owner has left OPENED in the meantime.
                    if (callback.this$0.f_3 == G.e.OPENED) {
                        callback.this$0.z();
                    }
                    return;
                }
            case 3:
                {
                    androidx.camera.core.processing.k processor = (androidx.camera.core.processing.k) c;
                    // The flag is set before d() is called, so d() already runs with j true.
                    processor.j = true;
                    processor.d();
                    return;
                }
            case 4:
                AppStartTrace.b((AppStartTrace) c);
                return;
            case 5:
                ScanListItem.ViewHolder.resetRecentScannedColors((ScanListItem.ViewHolder) c);
                return;
            default:
                SearchViewWithCheck.resetClearedLayout((SearchViewWithCheck) c);
                return;
        }
    }
}
