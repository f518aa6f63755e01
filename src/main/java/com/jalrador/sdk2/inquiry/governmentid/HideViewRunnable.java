package com.jalrador.sdk2.inquiry.governmentid;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final float alpha;
    public final View view;

    public HideViewRunnable(float alpha, View view) {
        this.alpha = alpha;
        this.view = view;
    }

    @Override
    public final void run() {
        // Hides the view only when the target alpha is exactly 0. INVISIBLE keeps the view's
        // layout space.
        if (this.alpha == 0.0f) {
            this.view.setVisibility(View.INVISIBLE);
        }
    }
}
