/*
 * A Runnable that runs one of eight small tasks chosen by the int kind given at construction. The
 * stored target is cast to the type that task expects only when run() executes, so a mismatched
 * target fails there with ClassCastException. Kinds 0 to 6 each have their own case, and any other
 * kind treats the target as a View.
 */
package androidx.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.camera.camera2.internal.V0;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.work.impl.O;

import com.evreren.mobile_sdk.doctor_app.g;

import kotlin.jvm.functions.Function0;

public final class e implements Runnable {
    public final int b;
    public final Object c;

    public e(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ComponentActivity.f((ComponentActivity) this.c);
                return;
            case 1:
                V0.l.remove((DeferrableSurface) this.c);
                return;
            case 2:
                androidx.camera.core.processing.s processor = (androidx.camera.core.processing.s) this.c;
                processor.getClass();
                // The follow-up q task goes to the executor returned by O.o() instead of running
                // on the calling thread.
                O.o().execute(new androidx.camera.core.processing.q(processor, 0));
                return;
            case 3:
                androidx.work.impl.background.systemalarm.d.c((androidx.work.impl.background.systemalarm.d) this.c);
                return;
            case 4:
                // Two action objects, one wrapping a new state and one wrapping SHOW_DOCTOR, go to
                // d() as a single list in that order.
                com.evreren.mobile_sdk.doctor_app.model.a_2[] actions = {new com.evreren.mobile_sdk.doctor_app.model.a_2(new com.evreren.mobile_sdk.doctor_app.state.a_2()), new com.evreren.mobile_sdk.doctor_app.model.a_2(g.SHOW_DOCTOR)};
                ((com.evreren.mobile_sdk.doctor_app.d) this.c).d(kotlin.collections.m.l(actions));
                return;
            case 5:
                TextView textView = (TextView) this.c;
                // Alpha is reset to fully opaque before the view is hidden with 8 (View.GONE), so
                // it shows at full opacity when made visible again.
                textView.setAlpha(1.0f);
                textView.setVisibility(8);
                return;
            case 6:
                Function0 callback = (Function0) this.c;
                // A null callback is skipped without error.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                View view = (View) this.c;
                // If no input method service is available, the request is dropped. Flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 1);
                    return;
                }
                return;
        }
    }
}
