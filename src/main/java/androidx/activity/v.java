/*
 * Overrides a to set cutout mode 1, LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
 */
package androidx.activity;

import android.view.Window;

public class v extends u {
    @Override // androidx.activity.u
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
