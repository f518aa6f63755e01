/*
 * Base system-bar styling. a(Window) does nothing here. b() takes the status bar color from the
 * first J and the navigation bar color from the second, picking field b when the matching flag is
 * true and a otherwise.
 */
package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.A0;
import androidx.core.view.G;
import androidx.core.view.k0;

public class u {
    public void a(Window window) {
    }

    public void b(J systemBarStyle, J systemBarStyle2, Window window, View view, boolean z, boolean z2) {
        k0.a(window, false);
        window.setStatusBarColor(z ? systemBarStyle.b : systemBarStyle.a);
        window.setNavigationBarColor(z2 ? systemBarStyle2.b : systemBarStyle2.a);
        G g = new G(view);
        A0.e controller;
        // From API 30 the controller wraps window.getInsetsController(); older levels build A0.c
        // on the window.
        if (Build.VERSION.SDK_INT >= 30) {
            A0.d insetsController = new A0.d(window.getInsetsController(), g);
            controller = insetsController;
            insetsController.c = window;
        } else {
            controller = new A0.c(window, g);
        }
        controller.d(!z);
        controller.c(!z2);
    }
}
