/*
 * Binds the compass_map_fragment layout to typed fields, giving direct access to the WebView with
 * id compass_map_view under a ConstraintLayout root. The inflate methods end in bind, which checks
 * that the view exists before it builds the binding.
 */
package com.miroro.compassSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.compassSDK.R;

public final class CompassMapFragmentBinding implements ViewBinding {
    public final WebView compassMapView;
    private final ConstraintLayout rootView;

    public static CompassMapFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CompassMapFragmentBinding(ConstraintLayout constraintLayout, WebView webView) {
        this.rootView = constraintLayout;
        this.compassMapView = webView;
    }

    public static CompassMapFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without being attached, so bind runs on the new root. When
        // attachToParent is true it is added by hand, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.compass_map_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Throws a NullPointerException naming the resource when the WebView is absent. The root is
     * cast to ConstraintLayout, so any other root type fails with a ClassCastException.
     */
    public static CompassMapFragmentBinding bind(View view) {
        int id = R.id.compass_map_view;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
        if (webView != null) {
            return new CompassMapFragmentBinding((ConstraintLayout) view, webView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
