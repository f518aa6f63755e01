/*
 * Wraps the adjusted tip banner layout. inflate builds it, and bind checks that the
 * earningMessageLayout container is present before pairing it with the root ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.sparkdriver.R;

/** Typed view references for layout_adjusted_tip_banner.xml. */
public final class LayoutAdjustedTipBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout earningMessageLayout;

    private LayoutAdjustedTipBannerBinding(ConstraintLayout rootView, LinearLayout earningMessageLayout)  {
        this.rootView = rootView;
        this.earningMessageLayout = earningMessageLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutAdjustedTipBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAdjustedTipBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the explicit addView, which
        // throws for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_adjusted_tip_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAdjustedTipBannerBinding bind(View rootView) {
        // earningMessageLayout is searched among descendants only. If it is absent, bind throws a
        // NullPointerException whose message ends with its resource name. If the root is not a
        // ConstraintLayout, the later cast throws ClassCastException.
        LinearLayout earningMessageLayout = ViewBindings.findChildViewById(rootView, R.id.earningMessageLayout);
        if (earningMessageLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.earningMessageLayout)));
        }
        return new LayoutAdjustedTipBannerBinding((ConstraintLayout) rootView, earningMessageLayout);
    }
}
