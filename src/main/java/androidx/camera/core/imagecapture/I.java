/*
 * Runnable carrying two values, with code b picking the task. It can remove a capture callback
 * from a chain's set e, pass a work run id with 3 to a scheduler's b.d, open an in-app message
 * view inside a parent view group, or report a solved challenge string to a delegate.
 */
package androidx.camera.core.imagecapture;

import android.view.ViewGroup;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;
import com.evreren.mobile_sdk.EvreRenDelegate;

// b selects which task runs with the two values held in c and d.
public final class I implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public I(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ((K) this.c).e.remove((B) this.d);
                return;
            case 1:
                ((androidx.work.impl.background.greedy.d) this.c).b.d((androidx.work.impl.x) this.d, 3);
                return;
            case 2:
                DefaultInAppMessageViewWrapper$open$2.a((DefaultInAppMessageViewWrapper) this.c, (ViewGroup) this.d);
                return;
            default:
                EvreRenDelegate evreRenDelegate = (EvreRenDelegate) this.c;
                // A null delegate makes the task a no-op.
                if (evreRenDelegate != null) {
                    evreRenDelegate.evrerenChallengeSolvedHandler((String) this.d);
                    return;
                }
                return;
        }
    }
}
