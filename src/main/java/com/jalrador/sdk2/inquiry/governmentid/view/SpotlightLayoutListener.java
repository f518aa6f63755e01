package com.jalrador.sdk2.inquiry.governmentid.view;

import android.graphics.Path;
import android.view.View;

/**
 * SpotlightLayoutListener updates the shape of the spotlight to match the bounds of the view
 * as determined by the layout, using the spotlight's corner radius.
 */
public final class SpotlightLayoutListener implements View.OnLayoutChangeListener {

    public final SpotlightView spotlightView;

    public SpotlightLayoutListener(SpotlightView spotlightView) {
        this.spotlightView = spotlightView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        // A fresh Path is built on every layout instead of mutating the one the view may be
        // drawing.
        Path path = new Path();
        // The radius is read on every layout, so a changed radius only takes effect after the next
        // layout pass.
        float cornerRadius = spotlightView.cornerRadius;
        // The new bounds are used as given, in the parent's coordinates. The old bounds are
        // ignored.
        path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
        spotlightView.spotlightPath = path;
        // Forces a redraw with the new path, since assigning the field alone does not.
        spotlightView.invalidate();
    }
}
