/*
 * Keeps w's bar styling, but a sets cutout mode 3, LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
 */
package androidx.activity;

import android.view.Window;

public final class x extends w {
    @Override // androidx.activity.v, androidx.activity.u
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
