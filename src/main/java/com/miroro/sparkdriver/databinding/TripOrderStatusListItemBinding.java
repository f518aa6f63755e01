/*
 * Binds the trip_order_status_list_item layout, whose root is itself a TripPickReadyStatusView
 * with no child lookups. inflate inflates detached, optionally attaches, and calls bind, which
 * only wraps the given root.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripPickReadyStatusView;

public final class TripOrderStatusListItemBinding implements ViewBinding {
    private final TripPickReadyStatusView rootView;

    public static TripOrderStatusListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, a null viewGroup throws at addView.
     */
    public static TripOrderStatusListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.trip_order_status_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public TripPickReadyStatusView getRoot() {
        return this.rootView;
    }

    private TripOrderStatusListItemBinding(TripPickReadyStatusView tripPickReadyStatusView) {
        this.rootView = tripPickReadyStatusView;
    }

    /**
     * Unlike bindings with children, this checks only that the view is non-null. It then casts the
     * view to TripPickReadyStatusView, which throws ClassCastException for any other type.
     */
    public static TripOrderStatusListItemBinding bind(View view) {
        if (view != null) {
            return new TripOrderStatusListItemBinding((TripPickReadyStatusView) view);
        }
        // A null view reports the name rootView instead of a resource name, since there is no
        // child id to look up.
        throw new NullPointerException("rootView");
    }
}
