/*
 * Extends v and replaces b. Both bars get color 0, which is fully transparent, whatever the flags.
 * Contrast enforcement is off for the status bar and on for the navigation bar.
 */
package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.A0;
import androidx.core.view.G;
import androidx.core.view.k0;

public class w extends v {
    @Override // androidx.activity.u
    public void b(J systemBarStyle, J systemBarStyle2, Window window, View view, boolean z, boolean z2) {
        k0.a(window, false);
        // The colors of the styles are not read; getClass() only makes a null style throw
        // NullPointerException.
        systemBarStyle.getClass();
        window.setStatusBarColor(0);
        systemBarStyle2.getClass();
        window.setNavigationBarColor(0);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        G g = new G(view);
        A0.e controller;
        if (Build.VERSION.SDK_INT >= 30) {
            A0.d insetsController = new A0.d(window.getInsetsController(), g);
            controller = insetsController;
            insetsController.c = window;
        } else {
            controller = new A0.c(window, g);
        }
        // The flags reach only the insets controller, inverted as in u.
        controller.d(!z);
        controller.c(!z2);
    }
}
